/*
 * Draws a pause overlay: a nearly opaque black rectangle over the whole camera, with a modal menu
 * of three centred text buttons stacked as continue, back to menu and retry. Clicks are ignored
 * while the shared Transition is running. Continue switches straight back to the game scene. Menu
 * and retry retarget the Transition and play it, and retry first pauses background music and sets
 * a restart flag on the activity.
 */
package com.elberex.fighter.view;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;
import com.elberex.fighter.effect.Transition;
import com.elberex.fighter.manager.MSoundManager;
import com.elberex.fighter.util.MScene;
import com.elberex.fighter.util.Utils;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;

public class ScenePause extends MScene implements MenuScene.IOnMenuItemClickListener
{
	
	protected MenuScene menuScene;
	
	
	protected Sprite mBg;


	
	protected Rectangle mContainer;

	TextMenuItem btnContinue,btnRetry,btnMenu;

	private Transition mTransition;


	private final int I_CONTINUE = 0;
	private final int I_MENU = 1;
	private final int I_RETRY = 2;
	public ScenePause(MainActivity pMain)
	{
		super();
		mMain = pMain;	
		initPauseMenu();
	}


	public void initPauseMenu()
	{
		
		// With the scene background off and the container at alpha 0.95, whatever lies behind this
		// scene shows faintly through.
		this.setBackgroundEnabled(false);

		mContainer = new Rectangle(0,0, GC.CAMERA_WIDTH, GC.CAMERA_HEIGHT, mMain.getVertexBufferObjectManager());
		mContainer.setColor(Color.BLACK);
		mContainer.setAlpha(0.95f);
		attachChild(mContainer);
		setChildScene(createMenuScene(),false,false,true);
	}

	protected MainActivity mMain;

	public MenuScene createMenuScene()
	{
		menuScene = new MenuScene(mMain.getCamera());
		menuScene.setBackgroundEnabled(false);

		btnContinue = Utils.createTextButton(mMain,this.I_CONTINUE,"CONTINUE");
		btnContinue.setPosition(GC.CAMERA_WIDTH/2 - btnContinue.getWidth()/2, GC.CAMERA_HEIGHT/2-btnContinue.getWidth() );
		
		
		btnMenu = Utils.createTextButton(mMain,this.I_MENU,"BACK TO MENU");
		// Each button sits 40 units below the bottom of the one before it; continue at y 200 with
		// height 50 puts this button at 290.
		btnMenu.setPosition(GC.CAMERA_WIDTH/2 - btnMenu.getWidth()/2, btnContinue.getY()+btnContinue.getHeight() + 40 );
		

		btnRetry = Utils.createTextButton(mMain,this.I_RETRY,"RETRY");
		btnRetry.setPosition(GC.CAMERA_WIDTH/2 - btnRetry.getWidth()/2, btnMenu.getY()+btnMenu.getHeight() + 40);
		

		mTransition = new Transition(mMain, GC.SceneType.GAME_ROADFIGHTER, GC.TRANS_IN, Color.BLACK, 0,0);

		menuScene.addMenuItem(btnContinue);
		menuScene.addMenuItem(btnMenu);
		menuScene.addMenuItem(btnRetry);
		menuScene.attachChild(mTransition);

		menuScene.setOnMenuItemClickListener(this);		

		return menuScene;
	}

	public void playTransition() {
		mTransition.animatedeath();

	}
	
	

	
	
	@Override
	public void refreshScene() {

	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		boolean ret = false;


		// This uses the Transition's own state, so taps made during the fade are dropped and
		// return false.
		if(!mTransition.inTransition()){


			mMain.click();
			switch (pMenuItem.getID()) {
			case I_CONTINUE:
				
				// Continue changes scene at once, with no fade.
				mMain.getMSceneManager().setScene(GC.SceneType.GAME_ROADFIGHTER);
				
				ret = true;
				break;
			case I_MENU:
				mTransition.setDestScene(GC.SceneType.MENU);
				playTransition();
				ret = true;
				break;	
			case I_RETRY:
				mMain.getMSoundManager().pauseMusic(MSoundManager.BG_MUSIC);
				// The flag is set before the transition starts, so it is already true when the
				// game scene is shown.
				mMain.isRestart = true;
				
				mTransition.setDestScene(GC.SceneType.GAME_ROADFIGHTER);
				playTransition();
				ret = true;
				break;
			default:
				break;
			}
		}
		return ret;
	}
}
