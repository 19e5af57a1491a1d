// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.engine.options.resolutionpolicy;

/** The camera is stretched over the whole surface: Engine.onTouch scales each axis on its own. */
public class FillResolutionPolicy {
}
