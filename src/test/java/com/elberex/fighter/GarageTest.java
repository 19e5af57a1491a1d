/*
 * Checks the garage: the coin balance it shows, what an upgrade costs, how far the level bars
 * grow, and what a speed upgrade changes in the next race. Purchases are read back from
 * SharedPrefManager and the bars from the garage scene's private mBarsList. Upgrade buttons are
 * found by texture name, in scene order, and button index 0 goes with UPGRADE_SPEED, 1 with
 * UPGRADE_HANDLING and 2 with UPGRADE_ACCELERATION in these tests.
 */
package com.elberex.fighter;

import static com.elberex.fighter.Launcher.button;
import static com.elberex.fighter.Launcher.buttons;
import static com.elberex.fighter.Launcher.play;
import static com.elberex.fighter.Launcher.tap;
import static com.elberex.fighter.Launcher.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elberex.fighter.constant.GC;
import com.elberex.fighter.util.ExtSprite;
import com.elberex.fighter.view.SceneGarage;

import java.util.ArrayList;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 9: the garage, its coin and level rules, and what the upgrades do to the race. */
@RunWith(RobolectricTestRunner.class)
public class GarageTest {

	/**
	 * The wait for the garage scene is not asserted; the casts to SceneGarage in the tests fail if
	 * it never comes up.
	 */
	private static MainActivity openGarage() {
		final MainActivity main = Launcher.start();
		tap(button("mBtnGarage"));
		until(() -> GC.currentScene == GC.SceneType.GARAGE, 2);
		return main;
	}

	/**
	 * pRow counts from the top of the garage's bar list, the same order the tests use for the
	 * upgrade buttons.
	 */
	@SuppressWarnings("unchecked")
	private static ExtSprite bar(MainActivity pMain, int pRow) {
		return ((ArrayList<ExtSprite>) Launcher.get(pMain.getEngine().getScene(), "mBarsList")).get(pRow);
	}

	@Test
	public void upgradeTakes35CoinsRaisesTheLevelAndLengthensTheBar() {
		final MainActivity main = openGarage();
		final SceneGarage garage = (SceneGarage) main.getEngine().getScene();
		// The coin text carries two trailing spaces, and the comparison is exact.
		assertEquals("35  ", ((Text) Launcher.get(garage, "txtCoin")).getText());
		assertEquals(0, bar(main, 0).getWidth(), 0);
		assertEquals(3, buttons("mBtnUpgrade").size());

		tap(buttons("mBtnUpgrade").get(0));
		assertEquals(0, main.getSharedPrefManager().getCoins());
		assertEquals(1, main.getSharedPrefManager().getUpgrades(GC.UPGRADE_SPEED));
		// Each level adds a fifth of the bar's texture width: level 1 gives width / 5, level 5 the
		// full width.
		assertEquals(bar(main, 0).getTextureRegion().getWidth() / 5, bar(main, 0).getWidth(), 0.01);
		assertEquals("0  ", ((Text) Launcher.get(garage, "txtCoin")).getText());

		main.onBackPressed();
		assertEquals(GC.SceneType.MENU, GC.currentScene);
		tap(button("mPlayButton"));
		until(() -> GC.currentScene == GC.SceneType.GAME_ROADFIGHTER, 2);
		// After one speed upgrade the new race is expected to start with these two static speed
		// values.
		assertEquals(400, GC.SPEED_Y, 0);
		assertEquals(5, GC.MAX_PARALLAXSPEED, 0);
	}

	@Test
	public void upgradeNeedsEnoughCoinsAndStopsAtLevelFive() {
		final MainActivity main = openGarage();
		// One coin short of the 35 an upgrade costs, so the upgrade must be refused and nothing
		// changed.
		main.getSharedPrefManager().setCoins(34);
		tap(buttons("mBtnUpgrade").get(1));
		play(0.1f);
		assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
		assertEquals(0, main.getSharedPrefManager().getUpgrades(GC.UPGRADE_HANDLING));
		assertEquals(34, main.getSharedPrefManager().getCoins());

		// 1000 coins pay for all five levels, 5 × 35 = 175, leaving 825 once the sixth tap is
		// refused.
		main.getSharedPrefManager().setCoins(1000);
		for (int i = 0; i < 5; i++) {
			tap(buttons("mBtnUpgrade").get(2));
		}
		assertEquals(5, main.getSharedPrefManager().getUpgrades(GC.UPGRADE_ACCELERATION));
		assertEquals(bar(main, 2).getTextureRegion().getWidth(), bar(main, 2).getWidth(), 0.01);
		tap(buttons("mBtnUpgrade").get(2));
		play(0.1f);
		assertEquals("Power Fully Upgraded", ShadowToast.getTextOfLatestToast());
		assertEquals(5, main.getSharedPrefManager().getUpgrades(GC.UPGRADE_ACCELERATION));
		assertEquals(1000 - 5 * 35, main.getSharedPrefManager().getCoins());
	}

	@Test
	public void backKeyInEachScene() {
		final MainActivity main = openGarage();
		main.onBackPressed();
		assertEquals(GC.SceneType.MENU, GC.currentScene);
		// Compared by identity: the engine must be showing the very scene the manager holds as
		// current.
		assertTrue(main.getEngine().getScene() == main.getMSceneManager().getCurrentScene());

		tap(button("mPlayButton"));
		until(() -> GC.currentScene == GC.SceneType.GAME_ROADFIGHTER, 2);
		main.onBackPressed();
		assertEquals("back during the countdown is ignored", GC.SceneType.GAME_ROADFIGHTER, GC.currentScene);
		until(() -> main.isMoving, 5);
		main.onBackPressed();
		assertEquals(GC.SceneType.GAME_PAUSE, GC.currentScene);
		main.onBackPressed();
		assertEquals(GC.SceneType.GAME_ROADFIGHTER, GC.currentScene);

		// Jumps straight to the game-over scene instead of playing a race out.
		main.getMSceneManager().setScene(GC.SceneType.LEVEL_COMPLETE);
		main.onBackPressed();
		assertEquals(GC.SceneType.MENU, GC.currentScene);
	}
}
