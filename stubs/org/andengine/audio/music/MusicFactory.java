// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Opens the asset under the base path (IOException when it is missing) and registers the clip. */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		final Music music = new Music();
		pMusicManager.add(music);
		return music;
	}
}
