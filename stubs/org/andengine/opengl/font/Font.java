// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.Texture;
import org.andengine.util.color.Color;

/** Keeps typeface, size and colour; texts measure themselves with its paint. */
public class Font {
	private final FontManager mFontManager;
	private final Paint mPaint = new Paint();
	private final Color mColor;

	public Font(FontManager pFontManager, Texture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, Color pColor) {
		mFontManager = pFontManager;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mColor = pColor;
	}

	public Paint getPaint() { return mPaint; }

	public void load() {
		mFontManager.loadFont(this);
	}
}
