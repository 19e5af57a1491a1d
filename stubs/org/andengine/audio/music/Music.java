// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.audio.music;

import org.andengine.audio.AudioEntity;

public class Music extends AudioEntity {
	private int mPosition;

	public void seekTo(int pMilliseconds) { mPosition = pMilliseconds; }

	/** A media player starts on resume whatever its state; only a sound resumes just a paused clip. */
	@Override
	public void resume() { play(); }
}
