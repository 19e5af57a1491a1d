// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSCounter implements IUpdateHandler {
	private float mSeconds;
	private int mFrames;

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mFrames++;
		mSeconds += pSecondsElapsed;
	}

	public float getFPS() {
		return mSeconds == 0 ? 0 : mFrames / mSeconds;
	}

	@Override
	public void reset() {
		mFrames = 0;
		mSeconds = 0;
	}
}
