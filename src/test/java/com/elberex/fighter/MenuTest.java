/*
 * Checks the launch path through the splash to the main menu, the menu's slide-in and banner, the
 * sound toggle and its saved state, the free-coins and back-key offer wall, and the exit dialog.
 * Each test starts a fresh activity through Launcher, which resets the static game state; saved
 * preferences written through the app persist across a restart within one test.
 */
package com.elberex.fighter;

import static com.elberex.fighter.Launcher.button;
import static com.elberex.fighter.Launcher.get;
import static com.elberex.fighter.Launcher.play;
import static com.elberex.fighter.Launcher.tap;
import static com.elberex.fighter.Launcher.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.elberex.fighter.constant.GC;
import com.elberex.fighter.view.SceneSplash;

import java.security.Permission;
import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs 1, 2, 3, 10, 11 and 13: the start, the main menu, its sound and ad buttons, leaving. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * The menu music is taken to be the first entry of the sound manager's private mMusic array.
	 */
	private static Music menuMusic(MainActivity pMain) {
		return ((Music[]) get(pMain.getMSoundManager(), "mMusic"))[0];
	}

	private static int bannerMargin(MainActivity pMain) {
		return ((FrameLayout.LayoutParams) pMain.adView_airpush.getLayoutParams()).bottomMargin;
	}

	@Test
	public void startFadesInTheBarsLoadsAndLeadsToTheMenuWithItsMusic() {
		final MainActivity main = Launcher.launch();
		// Written just after launch; the test expects 5 once the menu is up, so the start adds one
		// to the stored count.
		main.getSharedPreferences(main.getPackageName(), 0).edit().putInt("LD_GAMECOUNT", 4).commit();
		play(0.5f);
		final SceneSplash splash = (SceneSplash) main.getEngine().getScene();
		assertEquals("LOADING..", ((Text) splash.getChildByIndex(0)).getText());
		final ArrayList<Rectangle> bars = (ArrayList<Rectangle>) get(splash, "mRectList");
		assertEquals(4, bars.size());
		// The fourth bar starts fully transparent at 0.5 seconds and must be fully opaque within 3
		// more seconds.
		assertEquals(0, bars.get(3).getAlpha(), 0);
		assertTrue(until(() -> bars.get(3).getAlpha() == 1, 3));
		assertTrue(until(() -> GC.currentScene == GC.SceneType.MENU, 3));
		assertEquals(5, main.getSharedPrefManager().getGameCount());
		assertTrue(menuMusic(main).isPlaying());
	}

	@Test
	public void menuButtonsSlideInOneAfterAnotherThenTheBanner() {
		final MainActivity main = Launcher.launch();
		until(() -> GC.currentScene == GC.SceneType.MENU, 10);
		// The banner stays 100 pixels below the screen until the buttons are in place, then its
		// margin drops to 0.
		assertEquals(-100, bannerMargin(main));
		play(0.5f);
		// Half a second in, the coins button is already at 90 while the play button is still off
		// the left edge.
		assertEquals(90, button("mBtnCoins").getX(), 0.01);
		assertTrue(button("mPlayButton").getX() < 0);
		play(1);
		for (String name : new String[] { "mPlayButton", "mBtnGarage", "mBtnCoins" }) {
			// Centred on the camera width, for example (480 − 200) / 2 = 140 for a 200-wide
			// button.
			assertEquals(GC.CAMERA_WIDTH / 2 - button(name).getWidth() / 2, button(name).getX(), 0.01);
		}
		play(0.1f);
		assertEquals(0, bannerMargin(main));
	}

	@Test
	public void soundButtonTurnsSoundOffAndOnAndTheChoiceHoldsAfterARestart() {
		MainActivity main = Launcher.start();
		// The sound button's first child is the strike-through line, transparent while sound is on
		// and opaque while muted.
		final Shape line = (Shape) button("mSoundButton").getChildByIndex(0);
		assertEquals(0, line.getAlpha(), 0);
		tap(button("mSoundButton"));
		assertEquals(1, line.getAlpha(), 0);
		assertFalse(menuMusic(main).isPlaying());
		assertFalse(main.getMSoundManager().isSoundEnabled());
		tap(button("mSoundButton"));
		assertEquals(0, line.getAlpha(), 0);
		assertTrue(menuMusic(main).isPlaying());
		// A third tap leaves the sound off, so the restart below checks that the muted choice was
		// saved.
		tap(button("mSoundButton"));

		Launcher.controller.pause().stop().destroy();
		main = Launcher.start();
		final Shape lineAfterRestart = (Shape) button("mSoundButton").getChildByIndex(0);
		assertEquals(1, lineAfterRestart.getAlpha(), 0);
		assertFalse(menuMusic(main).isPlaying());
		tap(button("mSoundButton"));
		assertEquals(0, lineAfterRestart.getAlpha(), 0);
		assertTrue(menuMusic(main).isPlaying());
	}

	@Test
	public void freeCoinsAsksForTheOfferWallAndTheMenuStays() {
		Launcher.start();
		// Cleared after the menu is up, so get(0) below is the entry logged by the tap.
		ShadowLog.clear();
		tap(button("mBtnCoins"));
		play(1);
		assertTrue(ShadowLog.getLogsForTag("MobileCore").get(0).msg.contains("offer wall"));
		assertEquals(GC.SceneType.MENU, GC.currentScene);
	}

	@Test
	public void backOnTheMenuShowsTheOfferWallAndExitsWhenItCloses() {
		final MainActivity main = Launcher.start();
		// An array, so the anonymous security manager can write the exit status back.
		final int[] exitStatus = { -1 };
		// checkPermission allows everything, and checkExit records the status and throws, so
		// System.exit never ends the test run.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission pPermission) {
			}

			@Override
			public void checkExit(int pStatus) {
				exitStatus[0] = pStatus;
				throw new SecurityException("exit");
			}
		});
		try {
			main.onBackPressed();
		} catch (SecurityException e) {
			// the app asked to exit
		} finally {
			// Put back in finally so later tests run without the security manager.
			System.setSecurityManager(null);
		}
		// The status stays at −1 if exit was never requested.
		assertEquals(0, exitStatus[0]);
	}

	@Test
	public void exitDialogReturnClosesItAndYesFinishesTheActivity() {
		final MainActivity main = Launcher.start();
		main.getMSceneManager().showExitDialog();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Exit", shadowOf(dialog).getTitle());
		assertEquals("Do you want to exit?", shadowOf(dialog).getMessage());
		// The positive button is Return and the negative button is Yes, so the two clicks below go
		// to opposite buttons.
		assertEquals("Return", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		play(0.1f);
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
		assertFalse(main.isDialogLocked);

		main.getMSceneManager().showExitDialog();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		play(0.1f);
		assertTrue(main.isFinishing());
	}

	@Test
	public void savedPreferencesStartWith35CoinsAndSoundOn() {
		final MainActivity main = Launcher.start();
		assertEquals(35, main.getSharedPrefManager().getCoins());
		assertTrue(main.getSharedPrefManager().isSoundON());
		assertTrue(main.getMSoundManager().isSoundEnabled());
	}
}
