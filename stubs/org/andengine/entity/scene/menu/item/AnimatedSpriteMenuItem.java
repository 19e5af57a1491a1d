// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A menu item that shows one tile of its tiled region. */
public class AnimatedSpriteMenuItem extends Sprite implements IMenuItem {
	private final int mID;
	private int mCurrentTileIndex;

	public AnimatedSpriteMenuItem(int pID, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pTiledTextureRegion, pVertexBufferObjectManager);
		mID = pID;
	}

	public void setCurrentTileIndex(int pTileIndex) { mCurrentTileIndex = pTileIndex; }

	@Override
	public int getID() {
		return mID;
	}

	@Override
	public void onSelected() {
	}

	@Override
	public void onUnselected() {
	}
}
