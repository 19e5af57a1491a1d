// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TextureRegion implements ITextureRegion {
	private final Texture mTexture;
	private final float mTextureX, mTextureY, mWidth, mHeight;

	/**
	 * Only stores the values given, whereas AndEngine's TextureRegion also works out its texture
	 * coordinates from them here.
	 */
	public TextureRegion(Texture pTexture, float pTextureX, float pTextureY, float pWidth, float pHeight) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override public Texture getTexture() { return mTexture; }
	@Override public float getTextureX() { return mTextureX; }
	@Override public float getTextureY() { return mTextureY; }
	@Override public float getWidth() { return mWidth; }
	@Override public float getHeight() { return mHeight; }
}
