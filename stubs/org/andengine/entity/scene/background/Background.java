// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.util.color.Color;

/** A plain colour behind the scene. */
public class Background implements IBackground {
	private final Color mColor;

	public Background(float pRed, float pGreen, float pBlue) {
		mColor = new Color(pRed, pGreen, pBlue);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
	}

	@Override
	public void onDraw(Camera pCamera) {
	}
}
