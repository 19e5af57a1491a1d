// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * Creates the engine on create; once the render surface has a size the game is created (resources,
 * then the scene it shows). The engine runs while the activity is resumed.
 */
public abstract class SimpleBaseGameActivity extends Activity implements IRendererListener {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated, mGameResumed;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onCreateEngine(onCreateEngineOptions());
		onSetContentView();
	}

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
	}

	protected static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	@Override
	public void onSurfaceCreated() {
		// Later surface sizes here only restart a resumed engine, whereas AndEngine's activity
		// reloads its resources each time its GL surface is created again.
		if (!mGameCreated) {
			mGameCreated = true;
			onCreateResources();
			mEngine.setScene(onCreateScene());
		}
		if (mGameResumed) {
			mEngine.start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGameResumed = true;
		if (mGameCreated) {
			mEngine.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGameResumed = false;
		mEngine.stop();
	}

	public Engine getEngine() { return mEngine; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public FontManager getFontManager() { return mEngine.getFontManager(); }
	public SoundManager getSoundManager() { return mEngine.getSoundManager(); }
	public MusicManager getMusicManager() { return mEngine.getMusicManager(); }

	public void runOnUpdateThread(Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}
}
