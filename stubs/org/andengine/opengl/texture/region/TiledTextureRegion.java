// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

/** Columns by rows of equal tiles; its size is one tile's. */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	public TiledTextureRegion(Texture pTexture, int pTileColumns, int pTileRows) {
		super(pTexture, 0, 0, pTexture.getWidth() / (float) pTileColumns, pTexture.getHeight() / (float) pTileRows);
	}
}
