/*
 * Builds and loads the four fonts the game draws text with, once, when the manager is constructed.
 * Each font gets its own bitmap texture atlas and a typeface from Utils.getTxtTypeFace, is
 * antialiased and white, and is loaded right after it is created. Callers read the public Font
 * fields, which are set only after construction finishes.
 */
package com.elberex.fighter.manager;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;
import com.elberex.fighter.util.Utils;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.color.Color;

public class MFontManager {

	MainActivity mContext;

	public Font mBigFont;
	BitmapTextureAtlas mBigFontTextureAtlas;

	public Font mScoreFieldFont;
	BitmapTextureAtlas mScoreFieldFontTextureAtlas;

	public Font mScoreFont;
	BitmapTextureAtlas mScoreFontTextureAtlas;
	
	public Font mGarageFont;
	BitmapTextureAtlas mGarageFontTextureAtlas;
	
	
	public MFontManager(MainActivity pContext) {
		mContext = pContext;
		loadFonts();
	}

	public void loadFonts() {

		FontFactory.setAssetBasePath("fonts/");

		// The large sizes, 70 and 100, get 512x512 atlases, and the small ones, 32 and 28, get
		// 256x256, so the bigger glyphs fit.
		mScoreFontTextureAtlas = new BitmapTextureAtlas(
				mContext.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mScoreFont = new Font(mContext.getFontManager(), mScoreFontTextureAtlas,
				Utils.getTxtTypeFace(mContext, GC.FONT_TXTSCOREFONT), 70, true,
				Color.WHITE);
		mScoreFont.load();

		mBigFontTextureAtlas = new BitmapTextureAtlas(
                mContext.getTextureManager(), 512, 512,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Uses the same typeface file as mScoreFont; the two fonts differ only in size, 100
		// against 70.
		mBigFont = new Font(mContext.getFontManager(), mBigFontTextureAtlas,
                Utils.getTxtTypeFace(mContext, GC.FONT_TXTSCOREFONT), 100, true,
                Color.WHITE);
		mBigFont.load();

		mScoreFieldFontTextureAtlas = new BitmapTextureAtlas(
				mContext.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mScoreFieldFont = new Font(mContext.getFontManager(),
				mScoreFieldFontTextureAtlas,
				Utils.getTxtTypeFace(mContext, GC.FONT_TXTSCOREFONT), 32, true,
				Color.WHITE);
		mScoreFieldFont.load();
		
		
		mGarageFontTextureAtlas = new BitmapTextureAtlas(
				mContext.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Only this font uses FONT_GARAGE; the other three all use FONT_TXTSCOREFONT.
		mGarageFont = new Font(mContext.getFontManager(),
				mGarageFontTextureAtlas,
				Utils.getTxtTypeFace(mContext, GC.FONT_GARAGE), 28, true,
				Color.WHITE);
		mGarageFont.load();
	}
}
