/*
 * Checks what happens after a race ends: the game-over texts, the coins they add to the saved
 * total, the rate prompt and the buttons that lead on. Each test starts with Launcher.race, which
 * resets the static game state and drives to a moving car, then waits on GC.currentScene for
 * LEVEL_COMPLETE. The game-over texts are read by reflection from the race scene's child scene,
 * and the prompt through Robolectric's latest dialog.
 */
package com.elberex.fighter;

import static com.elberex.fighter.Launcher.button;
import static com.elberex.fighter.Launcher.get;
import static com.elberex.fighter.Launcher.play;
import static com.elberex.fighter.Launcher.tap;
import static com.elberex.fighter.Launcher.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elberex.fighter.constant.GC;
import com.elberex.fighter.view.RoadFighterGamePlay;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import real.speed.racing.R;

/** Job 7: game over, its coins, the rate prompt or the interstitial, and the way on. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	/**
	 * Takes the race scene before waiting, so callers get the scene whose child scene holds the
	 * game-over texts. No input is given while it waits, up to 120 seconds of game time in
	 * 0.05-second steps, and it fails the test if LEVEL_COMPLETE is not reached.
	 */
	private static RoadFighterGamePlay runOutOfFuel(MainActivity pMain) {
		final RoadFighterGamePlay game = (RoadFighterGamePlay) pMain.getEngine().getScene();
		assertTrue(until(() -> GC.currentScene == GC.SceneType.LEVEL_COMPLETE, 120));
		return game;
	}

	/**
	 * Gives null for a dialog that is closed or was never shown, so a later getButton call fails
	 * at once instead of clicking a stale dialog.
	 */
	private static AlertDialog ratePrompt() {
		final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	@Test
	public void gameOverShowsDistanceAndCoinsAddsThemAndAsksForARatingOnce() {
		final MainActivity main = Launcher.race();
		final RoadFighterGamePlay game = runOutOfFuel(main);
		final int distance = Integer.parseInt(((Text) get(game.getChildScene(), "mScoreText")).getText().toString());
		assertTrue(distance > 100);
		// A tolerance of 2 allows for the gap between the whole number shown and the float
		// distance.
		assertEquals("the distance when the fuel ran out", main.mDistance, distance, 2);
		assertFalse(main.isMoving);
		// One coin per 100 of distance, by integer division: a distance of 357 shows "Coins: 3"
		// and makes the saved total 35 + 3 = 38, where 35 is the starting balance.
		assertEquals("Coins: " + distance / 100, ((Text) get(game.getChildScene(), "mCoinText")).getText());
		assertEquals(35 + distance / 100, main.getSharedPrefManager().getCoins());

		// The prompt is expected only after about 2.5 seconds of game time.
		play(2.5f);
		final AlertDialog prompt = ratePrompt();
		assertEquals(main.getString(R.string.rate_text), shadowOf(prompt).getMessage());
		assertEquals(main.getString(R.string.rate_yes), prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals(main.getString(R.string.rate_no), prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// The negative button declines, so the game must not be marked as rated.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		play(0.1f);
		assertFalse(main.getSharedPrefManager().isRated());

		tap(button("mPlayButton"));
		assertTrue(until(() -> GC.currentScene == GC.SceneType.GAME_ROADFIGHTER, 1));
		assertNotSame(game, main.getEngine().getScene());
		assertEquals(0, main.mDistance, 0);
		// The wait for the countdown is not asserted; the next runOutOfFuel fails if the race
		// never ends.
		until(() -> main.isMoving, 5);
		// Clearing the log first means get(0) below can only be the entry logged during this
		// second game over.
		ShadowLog.clear();
		runOutOfFuel(main);
		play(2.5f);
		// The latest dialog is still the first prompt object, so no new prompt was made in this
		// launch; the offer wall request is checked instead.
		assertSame("no second prompt in one launch", prompt, ShadowDialog.getLatestDialog());
		assertTrue(ShadowLog.getLogsForTag("MobileCore").get(0).msg.contains("offer wall"));

		tap(button("mHomeButton"));
		assertTrue(until(() -> GC.currentScene == GC.SceneType.MENU, 1));
	}

	@Test
	public void rateOpensTheStorePageAndIsRemembered() {
		final MainActivity main = Launcher.race();
		runOutOfFuel(main);
		play(2.5f);
		ratePrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		play(0.1f);
		final Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=real.speed.racing", store.getDataString());
		assertTrue(main.getSharedPrefManager().isRated());
	}

	@Test
	public void rateWithNoStoreAppLeavesTheGameOverUpAndUnrated() {
		final MainActivity main = Launcher.race();
		// With activity checking on, Robolectric's startActivity throws when no activity resolves
		// the intent, as on a device with no store app.
		shadowOf(main.getApplication()).checkActivities(true);
		runOutOfFuel(main);
		play(2.5f);
		ratePrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		play(0.1f);
		assertFalse(main.getSharedPrefManager().isRated());
		assertEquals(GC.SceneType.LEVEL_COMPLETE, GC.currentScene);
	}
}
