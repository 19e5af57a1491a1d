/*
 * Hosts an AndEngine game in a portrait, frame-limited engine and lays an ad view over the game's
 * render surface. Start-up follows the engine's lifecycle: the camera and engine options come
 * first, then the texture and font managers, then a splash scene. Once called, loadResources
 * creates the preference, sound and scene managers. Game-state flags are public fields, and
 * resetVariables clears them for a new run. Lifecycle callbacks pass back presses, pauses and
 * resumes to those managers, and helper methods slide the banner in or out and show an offer wall.
 */
package com.elberex.fighter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.elberex.fighter.constant.GC;
import com.elberex.fighter.manager.MFontManager;
import com.elberex.fighter.manager.MSceneManager;
import com.elberex.fighter.manager.MSharedPrefrenceManager;
import com.elberex.fighter.manager.MSoundManager;
import com.elberex.fighter.manager.MTextureManager;
import com.elberex.fighter.view.SceneSplash;
import com.rujceh.faotgn166717.AdView;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity {
	
	public AdView  adView_airpush ;
	/* Variables */
	
	/* Game Related Variables */
	public boolean isDialogLocked = false;
	public int coinCounter = 0;

	public boolean isMoving = false;
	public boolean isBoxColPositionChanging = false;
	public boolean isTimerStopped = false;
	public boolean isSlowDown = false;
	public boolean isStarting = true;
	public int totalCarsSpawned = 0;
	public int spawnerCalled = 0;
	public boolean isRestart = false;
	public boolean hasGameStarted = false;
	public boolean isGameOver = false;
	public boolean isSpawning = true;
	public float mDistance, pCarX, pCarY;
	/**
	 * Clears per-run state only. coinCounter, the car position and the movement, timer, starting
	 * and restart flags are left untouched.
	 */
	public void resetVariables() {
		mDistance = 0;
		isGameOver = false;
		hasGameStarted = false;
		isSpawning = true;
		isSlowDown = false;
		totalCarsSpawned = 0;
		spawnerCalled = 0;
	}

	private BoundCamera mCamera;
	private MFontManager mFontManager;
	private MTextureManager mTextureManager;
	private MSceneManager mSceneManager;
	private MSharedPrefrenceManager mSharedPrefrenceManager;
	private MSoundManager mSoundManager;

	private SceneSplash mSplashScene;
	public FrameLayout frameLayout;
	public FrameLayout.LayoutParams frameLayoutLayoutParams;
	
	private FrameLayout.LayoutParams bannerViewLayoutParams;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Initializes the offer-wall SDK with debug logging; showInterstitial depends on this
		// having run.
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG);
	
	}
	 @Override
			protected void onSetContentView() {
		 // Replaces the default content view so the render surface and the ad share one
		 // FrameLayout. The child added later draws on top, so the ad overlays the game.
		 frameLayout = new FrameLayout(this);
				frameLayoutLayoutParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.FILL_PARENT,
						FrameLayout.LayoutParams.FILL_PARENT);
				
				adView_airpush = new AdView(this, "inappad", "interstitial", false, false, "top_down");

				/**
				 * The following is related to the positioning of the ad banner.
				 */
				bannerViewLayoutParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
				// Banner starts pushed below the screen edge (hidden)
				bannerViewLayoutParams.setMargins(0, 0, 0, -100);

				// Binds the renderer to mEngine, so the engine must already exist when this runs.
				this.mRenderSurfaceView = new RenderSurfaceView(this);
				mRenderSurfaceView.
					setRenderer(this.mEngine, this);

				final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
						(ViewGroup.MarginLayoutParams) SimpleBaseGameActivity.createSurfaceViewLayoutParams());
				frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
				frameLayout.addView(adView_airpush, bannerViewLayoutParams);
				this.setContentView(frameLayout, frameLayoutLayoutParams);

			}
	 
	 @Override
	 	protected void onStart() {
			super.onStart();
	 	}
	
	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		// Caps the engine's update rate at GC.FPS.
		return new LimitedFPSEngine(pEngineOptions, GC.FPS);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		mCamera = new BoundCamera(0, 0, GC.CAMERA_WIDTH, GC.CAMERA_HEIGHT);
		// FillResolutionPolicy stretches the fixed-size camera over the whole screen without
		// keeping its aspect ratio.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), mCamera);
		engineOptions.getTouchOptions().setNeedsMultiTouch(false);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	@Override
	protected void onCreateResources() {
		mTextureManager = new MTextureManager(this);
		mFontManager = new MFontManager(this);
	}

	@Override
	protected Scene onCreateScene() {
		mSplashScene = new SceneSplash(this);
		return mSplashScene;
	}

	@Override
	public void onBackPressed() {
		// Back presses are ignored until loadResources has created the scene manager. After that,
		// the scene manager handles a press first, and the activity's default handling runs only
		// when the manager returns false.
		if (mSceneManager != null) {
			if (!mSceneManager.onBackPressed()) {
				super.onBackPressed();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Switches to the pause scene only if the game scene is active and the car is moving.
		if (GC.currentScene == GC.SceneType.GAME_ROADFIGHTER && isMoving == true) {
			mSceneManager.setScene(GC.SceneType.GAME_PAUSE);
		}
		// The sound manager exists only after loadResources, hence the null checks here and in
		// onResume.
		if (mSoundManager != null)
			mSoundManager.doOnPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mSoundManager != null)
			mSoundManager.doOnResume();
	}

	public void loadResources() {
		mTextureManager.loadGameTextures();
		mSharedPrefrenceManager = new MSharedPrefrenceManager(this);
		mSoundManager = new MSoundManager(this);
		mSceneManager = new MSceneManager(this);

		// Runs after all the managers are constructed, so it is the last step of loading.
		mSharedPrefrenceManager.setGameCount();
	}

	public MTextureManager getMTextureManager() {
		return mTextureManager;
	}

	public MFontManager getMFontManager() {
		return mFontManager;
	}

	public MSceneManager getMSceneManager() {
		return mSceneManager;
	}

	public MSharedPrefrenceManager getSharedPrefManager() {
		return mSharedPrefrenceManager;
	}

	public MSoundManager getMSoundManager() {
		return mSoundManager;
	}

	public BoundCamera getCamera() {
		return mCamera;
	}

	/**
	 * Hides the HUD and detaches it from the camera; showing it again requires reattaching it.
	 */
	public void disableHud() {
		getCamera().getHUD().setVisible(false);
		getCamera().getHUD().setCamera(null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	public void click() {
		// Valid only after loadResources has created the sound manager.
		mSoundManager.playSound(MSoundManager.CLICK);
	}
	public void hideBanner() {

		// Layout changes must run on the UI thread, which lets this method be called from the
		// engine's update thread.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (adView_airpush != null) {
					// With bottom gravity, a -100 bottom margin pushes the banner 100 px below the
					// screen edge. showBanner sets it back to 0, and both methods reapply the same
					// shared params object.
					bannerViewLayoutParams.setMargins(0, 0, 0, -100);
					adView_airpush.setLayoutParams(bannerViewLayoutParams);

				}

			}
		});
	}

	/**
	 * Shows the banner ad.
	 */
	public void showBanner() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (adView_airpush != null) {
					bannerViewLayoutParams.setMargins(0, 0, 0, 0);
					adView_airpush.setLayoutParams(bannerViewLayoutParams);
				}
			}
		});
	}

	public void showInterstitial(boolean quit) {
		// Without quit, the offer wall opens with no callback. With quit, any confirmation from it
		// ends the whole process through System.exit.
		if(quit==false){
			MobileCore.showOfferWall(this, null);
		}
		else{
			MobileCore.showOfferWall(this, new CallbackResponse() {
	            @Override
	            public void onConfirmation(CallbackResponse.TYPE arg0) {
	               System.exit(0);
	            }
	        });
		}
	}
}
