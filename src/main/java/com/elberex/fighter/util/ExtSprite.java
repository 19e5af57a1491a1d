/*
 * A culled sprite that remembers its construction position so it can be moved back there, and that
 * reports its position in scene coordinates through its parent.
 */
package com.elberex.fighter.util;

import com.elberex.fighter.MainActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

// custom sprite extension
public class ExtSprite extends Sprite {

	public MainActivity mMain;

	private float initialX, initialY;

	public ExtSprite(MainActivity pMain, float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, pMain.getVertexBufferObjectManager());
		initialX = pX;
		initialY = pY;
		setCullingEnabled(true);
		mMain = pMain;
	}

	// re-sets the initial position of the sprite
	public void setInitialPosition() {
		this.setPosition(initialX, initialY);
	}

	/**
	 * Requires an attached parent; the local position is converted through that parent and the x
	 * element is taken.
	 */
	public float getScreenX() {
		return this.getParent().convertLocalToSceneCoordinates(getX(), getY())[0];
	}

	public float getScreenY() {
		return this.getParent().convertLocalToSceneCoordinates(getX(), getY())[1];
	}

	public float getinitialX() {
		return initialX;
	}

	public float getinitialY() {
		return initialY;
	}

}
