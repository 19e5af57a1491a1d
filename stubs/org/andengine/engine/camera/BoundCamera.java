// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	public BoundCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
