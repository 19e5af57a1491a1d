/*
 * Shows the end-of-run screen on a 90% black overlay. Building it reads mMain.mDistance for the
 * score and credits one coin per 100 distance units to the stored balance. It also lays out the
 * title, score, coin text, buttons and a transition entity inside a menu child scene.
 * registerModifiers then slides these in and relies on the fields createMenuScene has set. When
 * the coin text arrives, either a one-time rating prompt or an interstitial follows, and Play or
 * Home picks a destination scene for the transition and starts its animation.
 */
package com.elberex.fighter.view;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLES20;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;
import com.elberex.fighter.effect.Transition;
import com.elberex.fighter.manager.MSoundManager;
import com.elberex.fighter.util.MScene;
import com.elberex.fighter.util.Utils;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

import real.speed.racing.R;

public class SceneLevelComplete extends MScene implements MenuScene.IOnMenuItemClickListener {
	Sprite mLogo;
	Text  mScoreText, mText, mCoinText, mHighScoreText;
	SpriteMenuItem btnPlay, btnHome;
	TextMenuItem btnSubmitScore;
	Transition mTransition;
	protected MenuScene menuScene;
	String nextLevel;
	private Rectangle mOverlay;
	/**
	 * Menu item IDs; onMenuItemClicked switches on these, and Submit Score has no case, so its
	 * click reports false.
	 */
	private final int I_PLAY = 1;
	private final int I_HOME = 2;
	private final int I_SUBMITSCORE = 3;

	protected MainActivity mMain;
	

	public SceneLevelComplete(MainActivity pMain) {
		mMain = pMain;
		initLevelComplete();
	}

	public void initLevelComplete() {
		// The scene background is off, so only the semi-transparent overlay covers whatever is
		// drawn behind this scene.
		setBackgroundEnabled(false);
		mOverlay = new Rectangle(0, 0, GC.CAMERA_WIDTH, GC.CAMERA_HEIGHT, mMain.getVertexBufferObjectManager());
		mOverlay.setColor(Color.BLACK);
		mOverlay.setAlpha(0.9f);
		attachChild(mOverlay);
		// registerModifiers must follow createMenuScene because it animates the texts and buttons
		// created there.
		this.setChildScene(createMenuScene(), false, false, true);
		registerModifiers();
	}

	public MenuScene createMenuScene() {

		menuScene = new MenuScene(mMain.getCamera());
		menuScene.setBackgroundEnabled(false);

		mText = new Text(0, 0, mMain.getMFontManager().mBigFont, "Game Over!", mMain.getVertexBufferObjectManager());
		mText.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// Starts above the screen at y -50; registerModifiers moves it down to 120.
		mText.setPosition((GC.CAMERA_WIDTH - mText.getWidth()) / 2, -50);
		mText.setScale(0.8f);
		menuScene.attachChild(mText);

		mHighScoreText = new Text(0, 0, mMain.getMFontManager().mBigFont, "HIGH SCORE!!",mMain.getVertexBufferObjectManager());
		mHighScoreText.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mHighScoreText.setScale(0.6f);
		mHighScoreText.setPosition((GC.CAMERA_WIDTH - mHighScoreText.getWidth()) / 2,-100);
		mHighScoreText.setScaleCenter(mHighScoreText.getWidth()/2,mHighScoreText.getHeight()/2);
		menuScene.attachChild(mHighScoreText);

		String score = (int) mMain.mDistance + "";
		if (score == null)
			score = "00000000";
		

		mScoreText = new Text(0, 0, mMain.getMFontManager().mBigFont, score, mMain.getVertexBufferObjectManager());
		mScoreText.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// Score and coin texts start at x 480 and slide to the horizontal centre in
		// registerModifiers.
		mScoreText.setPosition(480,260);
		menuScene.attachChild(mScoreText);

		
		// The distance is truncated to whole coins, so 2345.7 earns 23. Each construction of this
		// scene adds them to the stored balance again.
		int coins = (int)(mMain.mDistance / 100);
		int prevCoins = mMain.getSharedPrefManager().getCoins();
		mMain.getSharedPrefManager().setCoins(prevCoins + coins);
		
		mCoinText = new Text(0, 0, mMain.getMFontManager().mBigFont, "Coins: "+coins, mMain.getVertexBufferObjectManager());
		mCoinText.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mCoinText.setPosition(480,360);
		mCoinText.setScaleCenter(mCoinText.getWidth()/2,mCoinText.getHeight()/2);
		mCoinText.setScale(0.8f);
		menuScene.attachChild(mCoinText);

	
		// ///////////////////Play Button
		btnPlay = Utils.createImageButton(mMain, I_PLAY, mMain.getMTextureManager().mPlayButtonTextureRegion);

		btnPlay.setPosition((GC.CAMERA_WIDTH - btnPlay.getWidth()) / 2, 800);
		menuScene.addMenuItem(btnPlay);

		// ///////////////////Home button
		btnHome = Utils.createImageButton(mMain, I_HOME, mMain.getMTextureManager().mHomeButtonTextureRegion);

		// Enlarged by 1.2 and aligned to the right edge; its y is overwritten when its slide from
		// minus its height to 0 starts.
		btnHome.setSize(btnHome.getWidth() * 1.2f, btnHome.getHeight() * 1.2f);
		btnHome.setPosition((GC.CAMERA_WIDTH - btnHome.getWidth()), GC.CAMERA_HEIGHT);
		menuScene.addMenuItem(btnHome);

		btnSubmitScore = Utils.createTextButton(mMain, I_SUBMITSCORE, "Submit Score");
		btnSubmitScore.setPosition((GC.CAMERA_WIDTH - btnSubmitScore.getWidth()) / 2, 1000);
		menuScene.addMenuItem(btnSubmitScore);
	
		
		

		// Attached after the other menu children, so it draws above them.
		mTransition = new Transition(mMain, GC.SceneType.LEVEL_COMPLETE, GC.TRANS_IN, Color.BLACK, 0, 0);
		menuScene.attachChild(mTransition);
		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}

	// Registers the Move Modifier for all the objects only in initial case.
	public void registerModifiers() {

		// All slides last 0.5 s; the title drops from y -50 to 120.
		mText.registerEntityModifier(new MoveYModifier(0.5f, -50, 120));
		mScoreText.registerEntityModifier(new MoveXModifier(0.5f, 480, (GC.CAMERA_WIDTH - mScoreText.getWidth()) / 2, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

			}
		}
		));

		// Blinking effect on coin text
		mCoinText.registerEntityModifier(new MoveXModifier(0.5f, 480, (GC.CAMERA_WIDTH - mCoinText.getWidth()) / 2, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Loops a 1 s fade from white to light yellow and a 1 s fade back, with no end.
				mCoinText.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ColorModifier(1, Color.WHITE, GC.COLORS.LightYellow),
								new ColorModifier(1, GC.COLORS.LightYellow, Color.WHITE))));
				// The prompt appears only if the player has neither rated nor seen it; the
				// played-once flag is set first so later finishes skip it, and every other finish
				// shows an interstitial instead.
				if(mMain.getSharedPrefManager().isRated() == false && mMain.getSharedPrefManager().hasPlayedOnce() == false){
					mMain.getSharedPrefManager().setPlayedOnce(true);
					show_rate();	
				}else{

					mMain.showInterstitial(false);
				}
				
			}
		}
		
		));

		// Play rises from y 800 to two button heights above the bottom edge.
		btnPlay.registerEntityModifier(new MoveYModifier(0.5f, 800, GC.CAMERA_HEIGHT - btnPlay.getHeight() * 2));
		btnHome.registerEntityModifier(new MoveYModifier(0.5f, -btnHome.getHeight(), 0));

	}


	public void playTransition() {
		mTransition.animatedeath();
	}

	/**
	 * Play pauses the background music and targets the road-fighter scene, and Home targets the
	 * menu; both then start the transition's animatedeath. Any other ID returns false.
	 */
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		boolean val = true;
		mMain.click();
		switch (pMenuItem.getID()) {
		case I_PLAY:
			mMain.getMSoundManager().pauseMusic(MSoundManager.BG_MUSIC);	
			mTransition.setDestScene(GC.SceneType.GAME_ROADFIGHTER);
			playTransition();
			break;		
		case I_HOME:
			mTransition.setDestScene(GC.SceneType.MENU);
			playTransition();
			break;
		default: val = false;
		}

		return val;
	}

	/**
	 * Waits 1.5 s once, then builds the dialog on the Android UI thread, which dialogs require;
	 * the timer handler unregisters itself after firing.
	 */
	private void show_rate(){
		registerUpdateHandler(new TimerHandler(1.5f, false, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mMain.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						AlertDialog.Builder builder = new AlertDialog.Builder(mMain);
						// The dialog cannot be cancelled with back, so a button must be chosen.
						// Yes opens the store page and marks the game rated only if an activity
						// accepted the intent; no just closes the dialog.
						builder.setMessage(R.string.rate_text).setCancelable(false).setPositiveButton(R.string.rate_yes, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
								Intent i = new Intent(Intent.ACTION_VIEW);
								i.setData(Uri.parse("market://details?id=real.speed.racing"));
								try {
									mMain.startActivity(i);
									mMain.getSharedPrefManager().setRated();
								} catch (ActivityNotFoundException e) {}
							}
						}).setNegativeButton(R.string.rate_no, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
								return;
							}
						});
						AlertDialog alert = builder.create();
						alert.show();
					}
				});
				unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}
	@Override
	public void refreshScene() {
		
	}
	
}
