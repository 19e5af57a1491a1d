/*
 * Checks the live wallpaper's engine: the bitmaps it decodes, the movement setting read from
 * shared preferences, and that its frame loop only runs while it is visible. A frame counts as
 * queued when the main looper has a pending task, so the checks depend on nothing else posting to
 * that looper.
 */
package com.elberex.fighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 14: the live wallpaper's engine, its setting and its frame loop. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

	private static boolean frameQueued() {
		return !shadowOf(Looper.getMainLooper()).isIdle();
	}

	@Test
	public void engineDecodesItsArtReadsItsSettingAndLoopsOnlyWhileVisible() {
		final LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
		// The setting is written before the engine is made; changing it afterwards must show up in
		// show_appname right after the commit.
		service.getSharedPreferences(LiveWallpaper.SHARED_PREFS_NAME, 0).edit().putBoolean("livewallpaper_movement", false).commit();
		final WallpaperService.Engine engine = service.onCreateEngine();
		assertEquals(480, ((Bitmap) Launcher.get(engine, "back")).getWidth());
		assertEquals(800, ((Bitmap) Launcher.get(engine, "back")).getHeight());
		for (String car : new String[] { "obj1", "obj2", "obj3", "obj4" }) {
			assertEquals(70, ((Bitmap) Launcher.get(engine, car)).getHeight());
		}
		assertFalse(service.show_appname);
		service.getSharedPreferences(LiveWallpaper.SHARED_PREFS_NAME, 0).edit().putBoolean("livewallpaper_movement", true).commit();
		assertTrue(service.show_appname);

		final ShadowLooper looper = shadowOf(Looper.getMainLooper());
		engine.onVisibilityChanged(true);
		// A task is pending before each of the five frames runs, so every frame queues the next
		// one.
		for (int frame = 0; frame < 5; frame++) {
			assertTrue(frameQueued());
			looper.runOneTask();
		}
		engine.onVisibilityChanged(false);
		assertFalse(frameQueued());

		// Destroying the surface while visible must stop the loop, and becoming visible after
		// onDestroy must not start it again.
		engine.onVisibilityChanged(true);
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		assertFalse(frameQueued());
		engine.onVisibilityChanged(true);
		engine.onDestroy();
		assertFalse(frameQueued());
	}
}
