/*
 * Builds the main menu: a background sprite with a modal MenuScene on top. The play, garage and
 * free-coins buttons start off-screen at x = -400 and slide in one after another, and a sound
 * toggle carries a strike-through line that mirrors the sound setting. The constructor runs
 * initMainMenu, which calls createMenuScene, so every button and the shared Transition exist
 * before any click arrives. onMenuItemClicked routes each click by item ID: play and garage point
 * the Transition at a scene and start it, sound flips the setting, and free coins asks the
 * activity for an interstitial.
 */
package com.elberex.fighter.view;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;
import com.elberex.fighter.effect.Transition;
import com.elberex.fighter.util.ExtSprite;
import com.elberex.fighter.util.MScene;
import com.elberex.fighter.util.Utils;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackOut;

public class SceneMainMenu extends MScene implements MenuScene.IOnMenuItemClickListener
{
	
	protected MenuScene menuScene;
	
	
	protected Sprite mBg;
	


	SpriteMenuItem btnPlay,btnGarage,btnSound,btnFreeCoins;
	Line btnSoundLine;

	private Transition mTransition;

	ExtSprite titleSprite;
	/**
	 * Item IDs read back through getID in onMenuItemClicked; they must stay distinct because the
	 * switch picks the action by ID alone.
	 */
	private final int I_PLAY = 0;
	private final int I_SOUND = 1;
	private final int I_GARAGE = 99;
	private final int I_FREECOINS = 101;
	public SceneMainMenu(MainActivity pMain)
	{
		super();
		mMain = pMain;	
		initMainMenu();
	}


	public void initMainMenu()
	{

		mBg = new Sprite(0, 0,
				mMain.getMTextureManager().mBGTextureRegion,
				mMain.getVertexBufferObjectManager());

		attachChild(mBg);
		// The last flag makes touch modal, so taps go to the menu items rather than to this scene
		// behind them.
		setChildScene(createMenuScene(),false,false,true);
	}

	private void handleSound(){

		// The returned flag drives the line: false shows the strike-through (alpha 1), true hides
		// it (alpha 0).
		boolean isSoundON = mMain.getMSoundManager().handleSoundEvent();
		if(!isSoundON){
			btnSoundLine.setAlpha(1f);
		}else{
			btnSoundLine.setAlpha(0f);
		}

	}
	/**
	 * While this is true, onMenuItemClicked ignores every click and returns false.
	 */
	boolean inTransition = false;
	protected MainActivity mMain;

	public MenuScene createMenuScene()
	{
		menuScene = new MenuScene(mMain.getCamera());
		// Turned off so the background sprite attached to the parent scene shows through.
		menuScene.setBackgroundEnabled(false);

		btnPlay = Utils.createImageButton(mMain,this.I_PLAY,mMain.getMTextureManager().mPlayButtonTextureRegion);
		btnPlay.setPosition(-400, 352);
		
		btnGarage = Utils.createImageButton(mMain,this.I_GARAGE,mMain.getMTextureManager().mBtnGarageTextureRegion);
		btnGarage.setPosition(-400, 480);
		
		btnFreeCoins = Utils.createImageButton(mMain,this.I_FREECOINS,mMain.getMTextureManager().mBtnCoinsTextureRegion);
		btnFreeCoins.setPosition(-400, 590);
		
		
		// Slide the buttons in one after another, then show the banner.
		btnFreeCoins.registerEntityModifier(new MoveXModifier(0.4f, -400, GC.CAMERA_WIDTH/2-btnFreeCoins.getWidth()/2, new IEntityModifier.IEntityModifierListener(){

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				
				
				// Registered only when the free-coins slide finishes, so the buttons move one at a
				// time, each taking 0.4 s. The target x centres the button: a 480-wide camera and
				// a 200-wide button give 240 - 100 = 140.
				btnGarage.registerEntityModifier(new MoveXModifier(0.4f, -400, GC.CAMERA_WIDTH/2-btnGarage.getWidth()/2, new IEntityModifier.IEntityModifierListener(){

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
						
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						
						
						btnPlay.registerEntityModifier(new MoveXModifier(0.4f, -400, GC.CAMERA_WIDTH/2-btnPlay.getWidth()/2, new IEntityModifier.IEntityModifierListener(){

							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier,
									IEntity pItem) {
								
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier,
									IEntity pItem) {
								// The banner appears only after all three buttons have arrived,
								// about 1.2 s after the first slide starts.
								mMain.showBanner();
							}
						}, EaseBackOut.getInstance()));		
					}
				}, EaseBackOut.getInstance()));		
			}
		}, EaseBackOut.getInstance()));



		
		btnSound = Utils.createImageButton(mMain,this.I_SOUND,mMain.getMTextureManager().mSoundButtonTextureRegion );
		// The top edge sits one and a half button heights above the bottom of the camera.
		btnSound.setPosition(70,GC.CAMERA_HEIGHT - btnSound.getHeight() * 1.5f);
		menuScene.addMenuItem(btnSound);
		// The coordinates are local to btnSound because the line is attached as its child, so it
		// moves with the button.
		btnSoundLine = new Line(20, 37, 57, 37, 4, mMain.getVertexBufferObjectManager());
		btnSoundLine.setColor(0.23529412f, 0.23529412f, 0.23529412f);
		btnSound.attachChild(btnSoundLine);
		// Show the strike-through line when sound is off.
		if (!mMain.getSharedPrefManager().isSoundON()) {
			// The starting state comes from the stored preference, so the line is correct before
			// any toggle.
			this.btnSoundLine.setAlpha(1);
		} else {
			this.btnSoundLine.setAlpha(0);
		}

		menuScene.addMenuItem(btnPlay);
		menuScene.addMenuItem(btnGarage);
		menuScene.addMenuItem(btnFreeCoins);
		
		// The destination given here is only a default; each click case calls setDestScene before
		// starting the animation.
		mTransition = new Transition(mMain, GC.SceneType.GAME_ROADFIGHTER, GC.TRANS_IN, Color.BLACK, 0,0);
		menuScene.attachChild(mTransition);

		

		



		menuScene.setOnMenuItemClickListener(this);		

		return menuScene;
	}

	public void playTransition() {
		// Resetting the game speed is the only step that differs from
		// playTransitionAndSetDifficulty.
		GC.CURRENT_SPEED = GC.DEFAULT_SPEED;

		mTransition.animatedeath();

	}
	public void playTransitionAndSetDifficulty(int diff) {


		mTransition.animatedeath();
	}





	@Override
	public void refreshScene() {

	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		// Stays false for unknown IDs and while inTransition is set, which tells the MenuScene the
		// click was not handled.
		boolean ret = false;


		if(!inTransition){

			
			mMain.click();
			switch (pMenuItem.getID()) {
			case I_PLAY:
				if(!inTransition){
					// The play path does not reset GC.CURRENT_SPEED, unlike the garage path.
					mTransition.setDestScene(GC.SceneType.GAME_ROADFIGHTER);
					playTransitionAndSetDifficulty(0);
				}
				ret = true;
				break;
			case I_SOUND:
				handleSound();
				ret = true;
				break;
				case I_GARAGE:
					mTransition.setDestScene(GC.SceneType.GARAGE);
					playTransition();
					ret = true;
					break;	
				case I_FREECOINS:
					// The interstitial is shown while the menu stays on this scene; no transition
					// starts.
					mMain.showInterstitial(false);
					ret = true;
					break;	
			default:
				break;
			}
		}
		return ret;
	}
}
