// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.util.modifier.ease;

public class EaseExponentialInOut implements IEaseFunction {
	private static final EaseExponentialInOut INSTANCE = new EaseExponentialInOut();

	public static EaseExponentialInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		final float p = pSecondsElapsed / pDuration;
		if (p == 0 || p == 1) {
			return p;
		}
		return p < 0.5f ? (float) Math.pow(2, 20 * p - 10) / 2 : 1 - (float) Math.pow(2, -20 * p + 10) / 2;
	}
}
