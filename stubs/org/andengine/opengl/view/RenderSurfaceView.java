// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

/** A plain view in place of the GL surface: its first size creates the game, touches go to the engine. */
public class RenderSurfaceView extends View {
	private Engine mEngine;
	private IRendererListener mRendererListener;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public void setRenderer(Engine pEngine, IRendererListener pRendererListener) {
		mEngine = pEngine;
		mRendererListener = pRendererListener;
	}

	@Override
	protected void onSizeChanged(int pWidth, int pHeight, int pOldWidth, int pOldHeight) {
		super.onSizeChanged(pWidth, pHeight, pOldWidth, pOldHeight);
		if (pWidth > 0 && pHeight > 0) {
			mRendererListener.onSurfaceCreated();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		return mEngine.onTouch(this, pEvent);
	}
}
