// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.opengl.view;

public interface IRendererListener {
	void onSurfaceCreated();
}
