// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.opengl.texture;

public abstract class Texture {
	private final TextureManager mTextureManager;
	protected int mWidth, mHeight;

	protected Texture(TextureManager pTextureManager) {
		mTextureManager = pTextureManager;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }

	public void load() {
		mTextureManager.loadTexture(this);
	}
}
