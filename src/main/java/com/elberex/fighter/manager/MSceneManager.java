/*
 * Switches the engine between the menu, pause, gameplay, level-complete and garage scenes and
 * records each choice in GC.currentScene. getCurrentScene and onBackPressed read that field to
 * decide what is showing and where Back leads. The menu and pause scenes are built once and
 * reused. Gameplay, level-complete and garage scenes are rebuilt when entered, except when play
 * resumes from pause. showExitDialog asks before finishing the activity and holds
 * mMain.isDialogLocked true while the dialog is open.
 */
package com.elberex.fighter.manager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.ContextThemeWrapper;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;
import com.elberex.fighter.effect.Transition;
import com.elberex.fighter.util.MScene;
import com.elberex.fighter.view.RoadFighterGamePlay;
import com.elberex.fighter.view.SceneGarage;
import com.elberex.fighter.view.SceneLevelComplete;
import com.elberex.fighter.view.SceneMainMenu;
import com.elberex.fighter.view.ScenePause;

import real.speed.racing.R;

/**
 * MSceneManager. Class to control Scenes Transitions
 * 
 * 
 */
public class MSceneManager {

	protected MainActivity mMain;

	protected ScenePause mPause;

	protected SceneMainMenu mMainMenu;

	protected RoadFighterGamePlay mRoadFGamePlay;

	protected SceneLevelComplete mLevelComplete;

	protected Transition mTransition;
    protected SceneGarage mPowerUp;

	final float T_LC_TIME = .75f;

	public MSceneManager(MainActivity pMain) {

		mMain = pMain;

		// Built once here, so entering the menu or pause again shows the same instances.
		mMainMenu = new SceneMainMenu(mMain);
		mPause = new ScenePause(mMain);

	}

	/**
	 * setScene
	 * 
	 * @param id
	 */
	public void setScene(GC.SceneType id) {
		switch (id) {
		case MENU:
			// Pauses the race music and starts the menu music on entering the menu.
			mMain.getMSoundManager().pauseMusic(MSoundManager.BG_MUSIC);

			mMain.getMSoundManager().playMusic(MSoundManager.MENU_MUSIC);

			mMain.getEngine().setScene(mMainMenu);
			GC.currentScene = GC.SceneType.MENU;
			break;

		case GAME_PAUSE:
			mMain.getEngine().setScene(mPause);
			GC.currentScene = GC.SceneType.GAME_PAUSE;
			break;

		case LEVEL_COMPLETE:
			mLevelComplete = new SceneLevelComplete(mMain);
			// Shown as a child scene over the running game, so mRoadFGamePlay must already exist.
			// Under AndEngine's flags the game stays drawn, but its updates and touches are
			// blocked.
			mMain.getMSceneManager().mRoadFGamePlay
					.setChildScene(mLevelComplete, false, true, true);
			GC.currentScene = GC.SceneType.LEVEL_COMPLETE;
			break;

		case GAME_ROADFIGHTER:
			// A new game is built unless the previous scene was pause. From pause with isRestart
			// set, a new game is built and the flag is reset. From pause without it, the same game
			// resumes and any child scene on it is cleared.
			if (GC.currentScene != GC.SceneType.GAME_PAUSE) {
				mMain.isMoving = false;
				mRoadFGamePlay = new RoadFighterGamePlay(mMain);
			} else if (GC.currentScene == GC.SceneType.GAME_PAUSE
					&& mMain.isRestart) {
				mMain.isMoving = false;
				mRoadFGamePlay = new RoadFighterGamePlay(mMain);
				mMain.isRestart = false;
			} else {
				mRoadFGamePlay.clearChildScene();
			}
			mMain.getEngine().setScene(mRoadFGamePlay);
			GC.currentScene = GC.SceneType.GAME_ROADFIGHTER;
			break;

		case GARAGE:
			mPowerUp = new SceneGarage(mMain);
			mMain.getEngine().setScene(mPowerUp);
			GC.currentScene = GC.SceneType.GARAGE;
			break;

		default:
			break;
		}
	}

	/**
	 * getCurrentScene
	 * 
	 * @return the scene currently shown
	 */
	public MScene getCurrentScene() {
		MScene result;
		switch (GC.currentScene) {
		case MENU:
			result = mMainMenu;
			break;
		case GAME_PAUSE:
			result = mPause;
			break;
		case LEVEL_COMPLETE:
			result = mLevelComplete;
			break;
		case GAME_ROADFIGHTER:
			result = mRoadFGamePlay;
			break;
		// GARAGE, SPLASH and any other value not named above return the menu scene.
		default:
			result = mMainMenu;
			break;
		}
		return result;
	}

	/**
	 * onBackPressed
	 */
	public boolean onBackPressed() {
		switch (GC.currentScene) {
		case MENU:
			mMain.showInterstitial(true);
			break;
		case GAME_PAUSE:
			this.setScene(GC.SceneType.GAME_ROADFIGHTER);
			break;
		case LEVEL_COMPLETE:
			this.setScene(GC.SceneType.MENU);
			break;
		case GAME_ROADFIGHTER:
			// Back does nothing in play unless the car is moving, but the sound below still plays
			// and the key is still consumed.
			if(mMain.isMoving)
			{
				this.setScene(GC.SceneType.GAME_PAUSE);
			}
			break;

        case GARAGE:
            this.setScene(GC.SceneType.MENU);
            break;
		default:
			break;
		}

		// Runs after every branch, including ones that changed nothing, and the method always
		// returns true.
		mMain.getMSoundManager().playSound(MSoundManager.BACK, .3f);
		return true;// consume
	}
	/*
	 * Exit dialog for the main menu
	 */

	public void showExitDialog() {

		// Never Forget to Lock the door.

		mMain.isDialogLocked = true;

		AlertDialog.Builder builder;

		// Before Honeycomb the default dialog theme is used; from Honeycomb on, the builder is
		// wrapped in the Holo theme.
		if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB)
			builder = new AlertDialog.Builder(mMain);
		else
			builder = new AlertDialog.Builder(new ContextThemeWrapper(mMain,
					android.R.style.Theme_Holo));

		builder.setTitle(mMain.getString(R.string.Exit_Title));
		// Not cancelable, so the dialog closes only through one of its two buttons, and both reset
		// isDialogLocked. The positive button returns to the game; the negative button, labeled
		// Yes, finishes the activity.
		builder.setMessage(mMain.getString(R.string.Exit_Msg))
				.setCancelable(false)
				.setPositiveButton(mMain.getString(R.string.C_Return),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								mMain.isDialogLocked = false;
								dialog.cancel();
							}
						})
				.setNegativeButton(mMain.getString(R.string.C_Yes),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								mMain.isDialogLocked = false;
								mMain.finish();
							}
						}).show();
	}

}
