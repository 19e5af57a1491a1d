// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.opengl.font;

import java.util.ArrayList;

/** Keeps the fonts that were loaded. */
public class FontManager {
	private final ArrayList<Font> mFontsLoaded = new ArrayList<Font>();

	public void loadFont(Font pFont) {
		mFontsLoaded.add(pFont);
	}
}
