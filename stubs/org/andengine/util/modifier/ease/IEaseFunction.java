// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** Maps the elapsed share of the duration (0 to 1) to the share of the value change. */
	float getPercentage(float pSecondsElapsed, float pDuration);

	IEaseFunction LINEAR = new IEaseFunction() {
		@Override
		public float getPercentage(float pSecondsElapsed, float pDuration) {
			return pSecondsElapsed / pDuration;
		}
	};
}
