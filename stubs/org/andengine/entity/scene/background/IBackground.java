// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;

public interface IBackground {
	void onUpdate(float pSecondsElapsed);

	void onDraw(Camera pCamera);
}
