/*
 * Renders an animated live wallpaper: a background image with four car bitmaps that scroll upward
 * and wrap back to the bottom. The engine redraws by posting a runnable that calls draw(), and
 * draw() posts it again with no delay for as long as the wallpaper is visible. Visibility, surface
 * and destroy callbacks start or cancel that loop. A preference listener copies one boolean
 * setting into the outer service's show_appname field.
 */
package com.elberex.fighter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import real.speed.racing.R;

public class LiveWallpaper extends WallpaperService {
	
	/**
	 * Name of the SharedPreferences file that the engine reads and listens to.
	 */
	public static final String SHARED_PREFS_NAME="livewallpapersettings";

	/**
	 * Written by the engine's preference listener, and its default of true matches the listener's
	 * default.
	 */
	public boolean show_appname=true;

	@Override
	public Engine onCreateEngine() {
		return new DemoWallpaperEngine();
	}

	private class DemoWallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

		/**
		 * Gate for the redraw loop: draw() reposts itself only while this is true.
		 */
		private boolean mVisible = false;

		public Bitmap back_sca;
		public Bitmap obj1_sca;
		public Bitmap obj2_sca;
		public Bitmap obj3_sca;
		public Bitmap obj4_sca;
		/**
		 * Source bitmaps are decoded once, when the engine is built; the *_sca fields hold the
		 * scaled copies made from them on each frame.
		 */
		public Bitmap back = BitmapFactory.decodeResource(getResources(), R.drawable.parallax_back);
		public Bitmap obj1 = BitmapFactory.decodeResource(getResources(), R.drawable.playercar);
		public Bitmap obj2 = BitmapFactory.decodeResource(getResources(), R.drawable.ecar0);
		public Bitmap obj3 = BitmapFactory.decodeResource(getResources(), R.drawable.ecar1);
		public Bitmap obj4 = BitmapFactory.decodeResource(getResources(), R.drawable.ecar2);
		/**
		 * Vertical pixel positions of the cars, lowered on every frame by the matching moveBaby
		 * method.
		 */
		public int obj1_y=300;
		public int obj2_y=0, obj3_y=250, obj4_y=-50, obj5_y=100;
		private final Handler mHandler = new Handler();
		private final Runnable mUpdateDisplay = new Runnable() {
			public void run() {
				draw();
			}
		};

		public SharedPreferences mPreferences;

		/**
		 * Registers for preference changes, then calls the listener once with a null key so
		 * show_appname holds the stored value from the start.
		 */
		DemoWallpaperEngine() {
			mPreferences = LiveWallpaper.this.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
			mPreferences.registerOnSharedPreferenceChangeListener(this);
			onSharedPreferenceChanged(mPreferences, null);
		}

		private void draw() {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			try {
				// lockCanvas can return null while the surface is not ready; nothing is drawn
				// then, but the loop is still rescheduled below.
				c = holder.lockCanvas();
				if (c != null) {
					Paint pText = new Paint();
					pText.setTextSize(30);
					pText.setAntiAlias(true);
					String title = "";
					float fontWidth = pText.measureText(title, 0, title.length());
					int positionToStart = (int) fontWidth / 2;

					int x = c.getWidth() / 2 - positionToStart;
					int y = c.getHeight() / 2;

					pText.setColor(Color.BLACK);
					// Fills the whole canvas with black first, so any area the background does not
					// cover stays black.
					c.drawRect(0, 0, c.getWidth(), c.getHeight(), pText);

					float scale_w = (float) c.getWidth() / back.getWidth();
					float scale_h = (float) c.getHeight() / back.getHeight();
					// Taking the larger ratio makes the background cover the canvas in both
					// directions, with the overflow cropped. For example, a 1080x1920 canvas and a
					// 540x800 background give 2.0 and 2.4, so the scale is 2.4 and the background
					// becomes 1296x1920. The cars use the same factor, so they keep their size
					// relative to the background.
					float scale = Math.max(scale_w, scale_h);

					back_sca = Bitmap.createScaledBitmap(back, (int) (back.getWidth() * scale), (int) (back.getHeight() * scale), true);
					obj1_sca = Bitmap.createScaledBitmap(obj1, (int) (obj1.getWidth() * scale), (int) (obj1.getHeight() * scale), true);
					obj2_sca = Bitmap.createScaledBitmap(obj2, (int) (obj2.getWidth() * scale), (int) (obj2.getHeight() * scale), true);
					obj3_sca = Bitmap.createScaledBitmap(obj3, (int) (obj3.getWidth() * scale), (int) (obj3.getHeight() * scale), true);
					obj4_sca = Bitmap.createScaledBitmap(obj4, (int) (obj4.getWidth() * scale), (int) (obj4.getHeight() * scale), true);

					c.drawBitmap(back_sca, 0, 0, null);

					// The x positions are fixed. Each moveBaby call advances its car before
					// returning the y value, so each frame moves every car.
					c.drawBitmap(obj1_sca, 150, moveBaby1(), null);
					c.drawBitmap(obj2_sca, 75, moveBaby2(), null);
					c.drawBitmap(obj3_sca, 225, moveBaby3(), null);
					c.drawBitmap(obj4_sca, 290, moveBaby4(), null);
				}
			} finally {
				// Posts the canvas only if the lock succeeded; doing it in finally releases the
				// surface even if drawing throws.
				if (c != null)
					holder.unlockCanvasAndPost(c);
			}

			// Removing before posting keeps at most one pending callback, even when draw() is also
			// called from the visibility or surface callbacks.
			mHandler.removeCallbacks(mUpdateDisplay);
			if (mVisible) {
				mHandler.postDelayed(mUpdateDisplay, 0);
			}
		}

		/**
		 * Moves up 15 px per frame and wraps to 1600 once the position goes below zero, e.g. 10 →
		 * -5 → 1600. The other moveBaby methods follow the same pattern with different steps and
		 * wrap points.
		 */
		private int moveBaby2() {
			obj2_y -= 15;
			if (obj2_y < 0) {
				obj2_y = 1600;
			}
			return obj2_y;

		}

		private int moveBaby3() {
			obj3_y -= 8;
			if (obj3_y < 0) {
				obj3_y = 1900;
			}
			return obj3_y;
		}

		private int moveBaby4() {
			obj4_y -= 12;
			if (obj4_y < 0) {
				obj4_y = 1700;
			}

			return obj4_y;
		}

		private int moveBaby1() {
			obj1_y -= 20;
			if (obj1_y < 0) {
				obj1_y = 2400;
			}

			return obj1_y;
		}

		/**
		 * rand is always in 1..10, so this returns -15 with a one-in-ten chance and 0 otherwise.
		 */
		private int littleMove() {
			int rand = (int) (((10) * Math.random()) + 1);
			if (rand == 2)
				return -15;
			else
				return 0;
		}

		/**
		 * Math.random() is below 1, so num is always in 1..10 and each of the ten colours is
		 * equally likely.
		 */
		private int randomColor() {

			int num = (int) (((10) * Math.random()) + 1);

			int color = Color.BLACK;

			switch (num) {
			case 1:
				color = Color.BLACK;
				break;
			case 2:
				color = Color.BLUE;
				break;
			case 3:
				color = Color.GREEN;
				break;
			case 4:
				color = Color.RED;
				break;
			case 5:
				color = Color.WHITE;
				break;
			case 6:
				color = Color.YELLOW;
				break;
			case 7:
				color = Color.CYAN;
				break;
			case 8:
				color = Color.GRAY;
				break;
			case 9:
				color = Color.MAGENTA;
				break;
			case 10:
				color = Color.LTGRAY;
				break;
			}

			return color;
		}
		
		@Override
		public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
			// Reads "livewallpaper_movement" whatever the key is, so any change to the preferences
			// refreshes the field.
			show_appname = prefs.getBoolean("livewallpaper_movement", true);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// The flag is stored before draw() runs, so draw's reschedule check sees the new
			// value.
			mVisible = visible;
			if (visible) {
				draw();
			} else {
				mHandler.removeCallbacks(mUpdateDisplay);
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			draw();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Clearing the flag and removing callbacks stops the loop from drawing to a surface
			// that is gone.
			mVisible = false;
			mHandler.removeCallbacks(mUpdateDisplay);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			mVisible = false;
			mHandler.removeCallbacks(mUpdateDisplay);
		}
	}
}
