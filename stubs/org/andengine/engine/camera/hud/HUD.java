// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.engine.camera.hud;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
	private Camera mCamera;

	public void setCamera(Camera pCamera) {
		mCamera = pCamera;
	}
}
