// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.audio;

/** Keeps what a player would do with a clip: playing, paused, looping, volume. Nothing sounds. */
public abstract class AudioEntity {
	private boolean mPlaying, mPaused, mLooping, mReleased;
	private float mVolume = 1;

	public void play() {
		mPlaying = true;
		mPaused = false;
	}

	public void pause() {
		if (mPlaying) {
			mPlaying = false;
			mPaused = true;
		}
	}

	public void resume() {
		if (mPaused) {
			play();
		}
	}

	public void stop() {
		mPlaying = mPaused = false;
	}

	public void release() {
		stop();
		mReleased = true;
	}

	public boolean isPlaying() { return mPlaying; }
	public void setLooping(boolean pLooping) { mLooping = pLooping; }
	public void setVolume(float pVolume) { mVolume = pVolume; }
}
