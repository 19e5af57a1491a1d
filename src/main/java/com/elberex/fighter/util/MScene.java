/*
 * An abstract scene base with a helper that adds the overlay texture to a given scene; subclasses
 * must implement a refresh.
 */
package com.elberex.fighter.util;

import com.elberex.fighter.MainActivity;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

// custom scene for ease
public abstract class MScene extends Scene {

	public void addOverlay(MainActivity mMain, Scene mScene) {
		Sprite bgOverlay = new Sprite(0, 0, mMain.getMTextureManager().mOverlayTextureRegion,
				mMain.getVertexBufferObjectManager()) ;
		
		// Z index 10 puts the overlay above lower-indexed siblings once the target scene sorts its
		// children.
		bgOverlay.setZIndex(10);
		mScene.attachChild(bgOverlay);
	}

	public abstract void refreshScene();
}
