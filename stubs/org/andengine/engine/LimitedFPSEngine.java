// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

/** Runs at most pFramesPerSecond frames a second. */
public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(EngineOptions pEngineOptions, int pFramesPerSecond) {
		super(pEngineOptions);
		mFrameMillis = 1000 / pFramesPerSecond;
	}
}
