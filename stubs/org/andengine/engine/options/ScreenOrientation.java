// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
