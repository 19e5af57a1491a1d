/*
 * Checks the race scene: the countdown, steering and its limits, distance and the fuel gauge, road
 * scrolling, crashes, fuel cans, gauge colours, the traffic mix and wave sizes, and pausing. The
 * helpers reach the race's layers by GC.L_* index and its private fields by reflection. Private
 * spawn methods are called directly through reflection to measure their results without waiting on
 * game time. Each test starts from Launcher.race or Launcher.start with the static state reset.
 */
package com.elberex.fighter;

import static com.elberex.fighter.Launcher.button;
import static com.elberex.fighter.Launcher.get;
import static com.elberex.fighter.Launcher.hold;
import static com.elberex.fighter.Launcher.play;
import static com.elberex.fighter.Launcher.steerTo;
import static com.elberex.fighter.Launcher.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elberex.fighter.constant.GC;
import com.elberex.fighter.object.PlayerCar;
import com.elberex.fighter.object.PowerUp;
import com.elberex.fighter.object.ReadySteady;
import com.elberex.fighter.object.Timer;
import com.elberex.fighter.util.EnemySpawnHandler;
import com.elberex.fighter.util.ParallaxBackground2d;
import com.elberex.fighter.util.PowerUpSpawnHandler;
import com.elberex.fighter.view.RoadFighterGamePlay;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 4, 5, 6, 8 and 12: the race, its traffic and fuel, pausing it, and the rules under them. */
@RunWith(RobolectricTestRunner.class)
public class RaceTest {

	private static RoadFighterGamePlay game(MainActivity pMain) {
		return (RoadFighterGamePlay) pMain.getMSceneManager().getCurrentScene();
	}

	/** Child pIndex of one of the race's layers (GC.L_*). */
	private static Object layer(RoadFighterGamePlay pGame, int pLayer, int pIndex) {
		return ((org.andengine.entity.Entity) pGame.getChildByIndex(pLayer)).getChildByIndex(pIndex);
	}

	private static PlayerCar car(RoadFighterGamePlay pGame) {
		return (PlayerCar) layer(pGame, GC.L_PLAYER, 0);
	}

	private static EnemySpawnHandler traffic(RoadFighterGamePlay pGame) {
		return (EnemySpawnHandler) layer(pGame, GC.L_ENEMY, 0);
	}

	private static float fuel(RoadFighterGamePlay pGame) {
		return (Float) get(pGame, "mCurrentFuel");
	}

	/** The fuel at the start of each frame while the condition holds: the last value before it broke. */
	private static float[] fuelWhile(RoadFighterGamePlay pGame, java.util.function.BooleanSupplier pCondition) {
		final float[] fuel = { fuel(pGame) };
		pGame.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (pCondition.getAsBoolean()) {
					fuel[0] = fuel(pGame);
				}
			}

			@Override
			public void reset() {
			}
		});
		return fuel;
	}

	@Test
	public void raceCountsDownThenSteersOnTheRoadCountsDistanceBurnsFuelAndScrollsTheRoad() {
		final MainActivity main = Launcher.start();
		tap(button("mPlayButton"));
		Launcher.until(() -> GC.currentScene == GC.SceneType.GAME_ROADFIGHTER, 2);
		final RoadFighterGamePlay game = game(main);
		// Child 5 of the race scene is taken to be the countdown, and its first child is the digit
		// text.
		final Text digit = (Text) ((ReadySteady) game.getChildByIndex(5)).getChildByIndex(0);
		// The road is the first entity attached to the race's parallax background.
		final Shape road = (Shape) get(((ArrayList<?>) get(get(game, "mParallaxBackground"), "mParallaxEntities")).get(0), "mShape");
		assertEquals("3", digit.getText());
		// At 1.2 seconds the countdown shows "2", and 2.2 seconds later "GO!", while the car is
		// still not moving.
		play(1.2f);
		assertEquals("2", digit.getText());
		play(2.2f);
		assertEquals("GO!", digit.getText());
		assertFalse(main.isMoving);
		assertEquals("the road stands still with the car", 0, road.getY(), 0);
		Launcher.until(() -> main.isMoving, 1);

		final PlayerCar car = car(game);
		final float x = car.getX();
		// A finger held at x = 400 steers right and at x = 80 steers left; after 12 seconds the
		// car must sit against the edge, with no rotation at the right one.
		hold(400, 600, 1);
		assertTrue(car.getX() > x);
		hold(400, 600, 12);
		assertEquals(GC.MAX_X - car.getWidth(), car.getX(), 0);
		assertEquals(0, car.getRotation(), 0);
		hold(80, 600, 12);
		assertEquals(GC.MIN_X, car.getX(), 0);

		final Text counter = (Text) layer(game, GC.L_HUD, 1);
		assertTrue(main.mDistance > 100);
		assertEquals((int) main.mDistance + "", counter.getText());
		final Shape gauge = (Shape) ((Timer) layer(game, GC.L_HUD, 0)).getChildByIndex(0);
		// Gauge height is 114 × fuel / 100, for example 91.2 at 80 fuel.
		assertEquals(114 * fuel(game) / 100, gauge.getHeight(), 0.01);
		assertTrue(fuel(game) < 100);

		// Taking −5 as the road's factor turns the parallax value into the road's scroll.
		final float scroll = (Float) get(get(game, "mParallaxBackground"), "mParallaxValueY") * -5;
		assertTrue(scroll > 800);
		// The road's y is the last copy drawn, which differs from the scroll by a multiple of 800.
		// For a scroll of 1650 the first copy starts at 50 − 800 = −750, the copies fall at −750
		// and 50, and 50 − 1650 = −1600 leaves 0. The final % 799.99 turns float results just
		// under 800 into values near 0.
		assertEquals(0, ((road.getY() - scroll) % 800 + 800) % 800 % 799.99f, 0.1);
	}

	@Test
	public void aHitPlaysTheCrashSpinsTheCarTakes20FuelSendsTrafficOffAndHoldsSpawningFor6Seconds() {
		final MainActivity main = Launcher.race();
		final RoadFighterGamePlay game = game(main);
		final EnemySpawnHandler traffic = traffic(game);
		final PlayerCar car = car(game);
		// Waits up to 9 seconds for a car to appear, then steers under it until spawning stops,
		// which marks the crash.
		assertTrue(Launcher.until(() -> !traffic.getCollisionList().isEmpty(), 9));
		final Shape enemy = traffic.getCollisionList().get(0);
		final float[] fuelBefore = fuelWhile(game, () -> main.isSpawning);
		steerTo(() -> !main.isSpawning, () -> enemy.getX(), 5);

		assertFalse("crashed", main.isSpawning);
		final long crash = android.os.SystemClock.uptimeMillis();
		assertTrue(main.getMSoundManager().getSound(4).isPlaying());
		// Fuel from the last frame before the crash, less the penalty.
		assertEquals(fuelBefore[0] - GC.FUEL_PENALIZATION_VALUE, fuel(game), 0.001);
		play(0.5f);
		assertTrue(car.getRotation() > 0);
		assertEquals(-300, GC.SPEED_Y, 0);
		assertTrue(Launcher.until(() -> traffic.getCollisionList().isEmpty(), 3));
		// Plays up to 7.9 seconds after the crash, measured on the clock, because the waits above
		// take a varying time; spawning must still be off and must resume within 0.2 seconds more.
		play((crash + 7900 - android.os.SystemClock.uptimeMillis()) / 1000f);
		assertFalse("the 2 s spin and 6 s without traffic", main.isSpawning);
		assertTrue(Launcher.until(() -> main.isSpawning, 0.2f));
		assertEquals(0, car.getRotation() % 360, 0.01);
	}

	@Test
	public void aFuelCanFallsAfter20SecondsAndAdds25() {
		final MainActivity main = Launcher.race();
		final RoadFighterGamePlay game = game(main);
		final PowerUp can = ((PowerUpSpawnHandler) layer(game, GC.L_POWERUP, 0)).getPowerUp();
		// Holding right for 19 seconds keeps the car at the right edge until just before the can
		// is expected.
		Launcher.touch(android.view.MotionEvent.ACTION_DOWN, 400, 600);
		play(19);
		Launcher.touch(android.view.MotionEvent.ACTION_UP, 400, 600);
		assertFalse(can.isVisible());
		assertTrue(Launcher.until(can::isVisible, 1.1f));
		final float[] fuelBefore = fuelWhile(game, can::isVisible);
		// Steers so the car's centre lines up with the can's centre.
		steerTo(() -> !can.isVisible(), () -> can.getX() + can.getWidth() / 2 - car(game).getWidth() / 2, 2);
		assertFalse(can.isVisible());
		assertEquals("25 added, a few frames burnt", fuelBefore[0] + GC.FUEL_UPGRADE_VALUE, fuel(game), 0.1);
	}

	@Test
	public void fuelNeverGoesPast100AndAPenaltyNeverEndsTheRunItself() {
		final MainActivity main = Launcher.race();
		final RoadFighterGamePlay game = game(main);
		final PowerUp can = ((PowerUpSpawnHandler) layer(game, GC.L_POWERUP, 0)).getPowerUp();
		final PlayerCar car = car(game);
		// Puts the can just above the car so they touch on the next frames.
		can.setPosition(car.getX(), car.getY() - can.getHeight());
		can.setVisible(true);
		play(0.1f);
		assertFalse(can.isVisible());
		assertEquals("capped at 100, a few frames burnt", 100, fuel(game), 0.2);

		// Starting near 100, five penalties reach zero or below, yet the fuel is expected to stop
		// at 1 and the race to go on.
		for (int i = 0; i < 5; i++) {
			game.fuelPenalization();
		}
		assertEquals(1, fuel(game), 0.1);
		play(0.1f);
		assertEquals(GC.SceneType.GAME_ROADFIGHTER, GC.currentScene);
	}

	@Test
	public void gaugeIsGreenOrangeRedByLevelAndKeepsItsColourOnTheEdges() {
		final MainActivity main = Launcher.race();
		final Timer gauge = (Timer) layer(game(main), GC.L_HUD, 0);
		// Green at 0.5 and above, orange from 0.2 up to just under 0.5, red below 0.2; the two
		// edges keep the upper colour.
		gauge.setBarTime(0.51f);
		assertEquals(GC.COLORS.EASY, gauge.getBarColor());
		gauge.setBarTime(0.5f);
		assertEquals(GC.COLORS.EASY, gauge.getBarColor());
		gauge.setBarTime(0.49f);
		assertEquals(GC.COLORS.ORANGE, gauge.getBarColor());
		gauge.setBarTime(0.2f);
		assertEquals(GC.COLORS.ORANGE, gauge.getBarColor());
		gauge.setBarTime(0.19f);
		assertEquals(org.andengine.util.color.Color.RED, gauge.getBarColor());
	}

	@Test
	public void carTypeMixDependsOnDistance() throws Exception {
		final EnemySpawnHandler traffic = traffic(game(Launcher.race()));
		final Method getCar = EnemySpawnHandler.class.getDeclaredMethod("getCar", float.class);
		getCar.setAccessible(true);
		// Each row is a distance, then the expected homing and side-moving counts out of 101. At
		// 1000, homing should be 15 / 101 ≈ 0.149 and side-moving 20 / 101 ≈ 0.198 of the 4000
		// draws, within 0.02.
		final float[][] mix = { { 499, 0, 0 }, { 999, 5, 10 }, { 1000, 15, 20 }, { 2000, 25, 25 }, { 4000, 40, 20 } };
		for (float[] row : mix) {
			final int[] count = new int[3];
			for (int i = 0; i < 4000; i++) {
				count[(Integer) getCar.invoke(traffic, row[0])]++;
			}
			assertEquals("homing at " + row[0], row[1] / 101, count[2] / 4000f, 0.02);
			assertEquals("side-moving at " + row[0], row[2] / 101, count[1] / 4000f, 0.02);
		}
	}

	@Test
	public void wavesGrowByOneCarEveryThirdWaveUpToFour() throws Exception {
		final EnemySpawnHandler traffic = traffic(game(Launcher.race()));
		final Method wave = EnemySpawnHandler.class.getDeclaredMethod("multipleSpawnCars");
		wave.setAccessible(true);
		final StringBuilder sizes = new StringBuilder();
		// No game time passes between the calls, so each difference is just the cars that wave
		// added.
		for (int i = 0; i < 13; i++) {
			final int before = traffic.getCollisionList().size();
			wave.invoke(traffic);
			sizes.append(traffic.getCollisionList().size() - before);
		}
		assertEquals("1112223334444", sizes.toString());
	}

	@Test
	public void pauseContinuesTheSameRaceRetriesANewOneOrGoesToTheMenu() {
		final MainActivity main = Launcher.race();
		final RoadFighterGamePlay game = game(main);
		// While paused the distance must not change; CONTINUE must resume the same scene object.
		play(2);
		main.onBackPressed();
		assertEquals(GC.SceneType.GAME_PAUSE, GC.currentScene);
		final float distance = main.mDistance;
		play(1);
		assertEquals(distance, main.mDistance, 0);
		tap(button("CONTINUE"));
		assertEquals(GC.SceneType.GAME_ROADFIGHTER, GC.currentScene);
		assertSame(game, main.getEngine().getScene());
		play(0.5f);
		assertTrue(main.mDistance > distance);

		// A second back press leaves the pause, so the same race goes on.
		main.onBackPressed();
		main.onBackPressed();
		assertSame(game, main.getEngine().getScene());

		// RETRY builds a new scene, resets the distance to 0 and counts down again.
		main.onBackPressed();
		tap(button("RETRY"));
		assertTrue(Launcher.until(() -> GC.currentScene == GC.SceneType.GAME_ROADFIGHTER, 1));
		assertNotSame(game, main.getEngine().getScene());
		assertEquals(0, main.mDistance, 0);
		assertFalse("counting down again", main.isMoving);

		Launcher.until(() -> main.isMoving, 5);
		main.onBackPressed();
		tap(button("BACK TO MENU"));
		assertTrue(Launcher.until(() -> GC.currentScene == GC.SceneType.MENU, 1));
	}

	@Test
	public void leavingTheAppPausesTheRaceAndItsMusicAndComingBackResumesTheMusic() {
		final MainActivity main = Launcher.race();
		play(0.5f);
		final Music soundtrack = main.getMSoundManager().getHB();
		assertTrue(soundtrack.isPlaying());
		// Pausing the activity moves the race to the pause scene and stops its music; resuming
		// restarts the music but leaves the game paused.
		Launcher.controller.pause();
		assertEquals(GC.SceneType.GAME_PAUSE, GC.currentScene);
		assertFalse(soundtrack.isPlaying());
		Launcher.controller.resume();
		assertTrue(soundtrack.isPlaying());
		assertEquals(GC.SceneType.GAME_PAUSE, GC.currentScene);
	}
}
