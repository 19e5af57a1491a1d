// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.util.math;

import java.util.Random;

public class MathUtils {
	public static final Random RANDOM = new Random();

	/** Both ends included. */
	public static int random(int pMin, int pMax) {
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}

	public static float random(float pMin, float pMax) {
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}
}
