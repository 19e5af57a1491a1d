// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/** Calls back once its time has passed; with auto-reset it starts over each time. */
public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mCallback;
	private float mElapsed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pCallback) {
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mCallback = pCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mTimerCallbackTriggered) {
			return;
		}
		mElapsed += pSecondsElapsed;
		if (mElapsed >= mTimerSeconds) {
			if (mAutoReset) {
				mElapsed -= mTimerSeconds;
			} else {
				mTimerCallbackTriggered = true;
			}
			mCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		mElapsed = 0;
		mTimerCallbackTriggered = false;
	}
}
