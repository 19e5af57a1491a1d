// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Runs the game loop on the main looper: each frame runs the queued update-thread tasks, the
 * update handlers, the scene's update with the seconds since the last frame, then a draw pass.
 */
public class Engine {
	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	protected long mFrameMillis = 1;
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTick) / 1000f);
			onDrawFrame();
			mLastTick = now;
			if (mRunning) {
				mHandler.postDelayed(this, mFrameMillis);
			}
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, mFrameMillis);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	/**
	 * Takes seconds as a float here, while AndEngine's Engine.onUpdate takes the elapsed
	 * nanoseconds as a long.
	 */
	public void onUpdate(float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Only the scene is visited, while AndEngine's engine also updates and draws the camera's HUD
	 * and offers touches to the HUD before the scene.
	 */
	public void onDrawFrame() {
		if (mScene != null) {
			mScene.onDraw(getCamera());
		}
	}

	/** A touch on the surface, in camera coordinates, goes to the current scene. */
	public boolean onTouch(View pView, MotionEvent pEvent) {
		if (mScene == null || pView.getWidth() == 0 || pView.getHeight() == 0) {
			return false;
		}
		final float x = pEvent.getX() * getCamera().getWidth() / pView.getWidth();
		final float y = pEvent.getY() * getCamera().getHeight() / pView.getHeight();
		// The event reaches the scene at once on the calling thread, while AndEngine's touch
		// controller by default queues it to run on the update thread.
		return mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y));
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public Scene getScene() { return mScene; }
	public void setScene(Scene pScene) { mScene = pScene; }
	public Camera getCamera() { return mEngineOptions.getCamera(); }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public SoundManager getSoundManager() { return mSoundManager; }
	public MusicManager getMusicManager() { return mMusicManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
}
