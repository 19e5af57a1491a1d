// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	public void add(Music pMusic) {
		mMusics.add(pMusic);
	}
}
