// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.opengl.texture;

import java.util.ArrayList;

/** Keeps the textures that were loaded. */
public class TextureManager {
	private final ArrayList<Texture> mTexturesLoaded = new ArrayList<Texture>();

	public void loadTexture(Texture pTexture) {
		mTexturesLoaded.add(pTexture);
	}
}
