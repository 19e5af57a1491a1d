// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.opengl.font;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}
}
