// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TextureRegionFactory {
	public static TextureRegion extractFromTexture(Texture pTexture) {
		return new TextureRegion(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight());
	}

	public static TiledTextureRegion extractTiledFromTexture(Texture pTexture, int pTileColumns, int pTileRows) {
		return new TiledTextureRegion(pTexture, pTileColumns, pTileRows);
	}
}
