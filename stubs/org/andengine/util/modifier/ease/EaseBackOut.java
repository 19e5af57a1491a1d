// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {
	private static final EaseBackOut INSTANCE = new EaseBackOut();

	public static EaseBackOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		final float t = pSecondsElapsed / pDuration - 1;
		final float s = 1.70158f;
		return t * t * ((s + 1) * t + s) + 1;
	}
}
