// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
	private final float mXMin, mYMin, mWidth, mHeight;
	private HUD mHUD;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public HUD getHUD() { return mHUD; }
}
