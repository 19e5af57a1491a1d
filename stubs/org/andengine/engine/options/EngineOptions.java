// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final FillResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final TouchOptions mTouchOptions = new TouchOptions();
	private final AudioOptions mAudioOptions = new AudioOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, FillResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mFullscreen = pFullscreen;
		mScreenOrientation = pScreenOrientation;
		mResolutionPolicy = pResolutionPolicy;
		mCamera = pCamera;
	}

	public Camera getCamera() { return mCamera; }
	public TouchOptions getTouchOptions() { return mTouchOptions; }
	public AudioOptions getAudioOptions() { return mAudioOptions; }

	public static class TouchOptions {
		private boolean mNeedsMultiTouch;

		public TouchOptions setNeedsMultiTouch(boolean pNeedsMultiTouch) {
			mNeedsMultiTouch = pNeedsMultiTouch;
			return this;
		}
	}

	/**
	 * Nothing here reads these flags, while AndEngine's engine throws IllegalStateException when
	 * asked for a music or sound manager these options did not enable.
	 */
	public static class AudioOptions {
		private boolean mNeedsMusic, mNeedsSound;

		public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
			mNeedsMusic = pNeedsMusic;
			return this;
		}

		public AudioOptions setNeedsSound(boolean pNeedsSound) {
			mNeedsSound = pNeedsSound;
			return this;
		}
	}
}
