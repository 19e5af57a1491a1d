package com.elberex.fighter;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.elberex.fighter.constant.GC;
import com.elberex.fighter.manager.MSoundManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game as Android's launcher does, under Robolectric, and prints what the screen holds.
 * -Dplay="tap X Y; hold X Y SECONDS; wait SECONDS; back; pause; resume" plays it, in camera
 * coordinates (480x800), printing the screen after each step. The tests drive the game through it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	public static ActivityController<MainActivity> controller;

	/** Creates, starts, resumes and shows MainActivity, with the static game state of a new process. */
	public static MainActivity launch() {
		GC.currentScene = GC.SceneType.SPLASH;
		GC.SPAWN_TIMER = GC.SPAWN_TIMER_DEFAULT;
		MSoundManager.CURRENT_MUSIC = MSoundManager.MENU_MUSIC;
		MathUtils.RANDOM.setSeed(1);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	/** Launches and runs game time until the menu is up and its buttons have slid in. */
	public static MainActivity start() {
		launch();
		until(() -> GC.currentScene == GC.SceneType.MENU, 10);
		play(2);
		return controller.get();
	}

	/** From the menu, Play, then the countdown, until the car drives. */
	public static MainActivity race() {
		final MainActivity main = start();
		tap(button("mPlayButton"));
		until(() -> main.isMoving, 10);
		return main;
	}

	/** Lets game time pass on the main looper's clock. */
	public static void play(float pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	/** Lets game time pass until the condition holds, at most pSeconds; tells whether it holds. */
	public static boolean until(BooleanSupplier pCondition, float pSeconds) {
		for (float t = 0; t < pSeconds && !pCondition.getAsBoolean(); t += 0.05f) {
			play(0.05f);
		}
		return pCondition.getAsBoolean();
	}

	public static void touch(int pAction, float pX, float pY) {
		final View view = controller.get().frameLayout.getChildAt(0);
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, pX * view.getWidth() / GC.CAMERA_WIDTH,
				pY * view.getHeight() / GC.CAMERA_HEIGHT, 0));
	}

	/** A finger held at a camera position for some seconds of game time, then lifted. */
	public static void hold(float pX, float pY, float pSeconds) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		play(pSeconds);
		touch(MotionEvent.ACTION_UP, pX, pY);
		play(0.05f);
	}

	public static void tap(float pX, float pY) {
		hold(pX, pY, 0.05f);
	}

	/** Taps the middle of a shape, wherever it stands on the screen. */
	public static void tap(Shape pShape) {
		final float[] centre = pShape.convertLocalToSceneCoordinates(pShape.getWidth() / 2, pShape.getHeight() / 2);
		tap(centre[0], centre[1]);
	}

	/** Steers the race car with the finger, a little at a time, until it is under pX or time is up. */
	public static void steerTo(BooleanSupplier pDone, java.util.function.DoubleSupplier pX, float pSeconds) {
		final MainActivity main = controller.get();
		for (float t = 0; t < pSeconds && !pDone.getAsBoolean(); t += 0.05f) {
			final double gap = pX.getAsDouble() - main.pCarX;
			touch(Math.abs(gap) < 8 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_DOWN, gap > 0 ? 400 : 80, 600);
			play(0.05f);
		}
		touch(MotionEvent.ACTION_UP, 240, 600);
	}

	/** The shown buttons with this name (texture region or text), child scenes included. */
	public static ArrayList<Shape> buttons(String pName) {
		final ArrayList<Shape> found = new ArrayList<Shape>();
		walk(controller.get().getEngine().getScene(), entity -> {
			if (entity instanceof IMenuItem && name((Shape) entity).equals(pName)) {
				found.add((Shape) entity);
			}
		});
		return found;
	}

	public static Shape button(String pName) {
		return buttons(pName).get(0);
	}

	/** Visits an entity, its children in order, then its child scene, if it is a scene. */
	private static void walk(Entity pEntity, Consumer<Entity> pVisitor) {
		pVisitor.accept(pEntity);
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			walk((Entity) pEntity.getChildByIndex(i), pVisitor);
		}
		if (pEntity instanceof Scene && ((Scene) pEntity).getChildScene() != null) {
			walk(((Scene) pEntity).getChildScene(), pVisitor);
		}
	}

	private static String name(Shape pShape) {
		if (pShape instanceof Text) {
			return ((Text) pShape).getText().toString();
		}
		final Object textures = controller.get().getMTextureManager();
		for (Field field : textures.getClass().getFields()) {
			if (get(textures, field.getName()) == ((Sprite) pShape).getTextureRegion()) {
				return field.getName().replace("TextureRegion", "");
			}
		}
		return "?";
	}

	/** The current scene, its texts and its buttons, child scenes included, and any dialog or toast. */
	public static String screen() {
		final MainActivity main = controller.get();
		final StringBuilder out = new StringBuilder("scene " + GC.currentScene + "\n");
		walk(main.getEngine().getScene(), entity -> {
			if (entity instanceof IMenuItem || entity instanceof Text && entity.isVisible()) {
				out.append(entity instanceof IMenuItem ? "button " : "text ").append('"').append(name((Shape) entity))
						.append("\" at ").append(Math.round(entity.getX())).append(',').append(Math.round(entity.getY())).append('\n');
			}
		});
		final FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) main.adView_airpush.getLayoutParams();
		out.append("banner bottom margin ").append(banner.bottomMargin).append('\n');
		final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			out.append("dialog \"").append(shadowOf(dialog).getMessage()).append("\"\n");
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			out.append("toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
		}
		if (main.isFinishing()) {
			out.append("activity finished\n");
		}
		return out.toString();
	}

	/** A field of the game's own objects, private ones included. */
	public static Object get(Object pObject, String pName) {
		for (Class<?> type = pObject.getClass(); type != null; type = type.getSuperclass()) {
			try {
				final Field field = type.getDeclaredField(pName);
				field.setAccessible(true);
				return field.get(pObject);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(pName);
	}

	@Test
	public void game() {
		start();
		System.out.print(screen());
		for (String step : System.getProperty("play", "").split(";")) {
			final String[] word = step.trim().split("\\s+");
			switch (word[0]) {
			case "tap": tap(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
			case "hold": hold(Float.parseFloat(word[1]), Float.parseFloat(word[2]), Float.parseFloat(word[3])); break;
			case "wait": play(Float.parseFloat(word[1])); break;
			case "back": controller.get().onBackPressed(); play(0.05f); break;
			case "pause": controller.pause(); break;
			case "resume": controller.resume(); play(0.05f); break;
			default: continue;
			}
			System.out.print("> " + step.trim() + "\n" + screen());
		}
	}

	/** Starts LiveWallpaper as the wallpaper picker does and prints what its engine did. */
	@Test
	public void wallpaper() {
		final LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
		final WallpaperService.Engine engine = service.onCreateEngine();
		for (String name : new String[] { "back", "obj1", "obj2", "obj3", "obj4" }) {
			final Bitmap bitmap = (Bitmap) get(engine, name);
			System.out.println("engine made: " + name + " decoded " + bitmap.getWidth() + "x" + bitmap.getHeight());
		}
		System.out.println("movement setting " + service.show_appname);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 480, 800);
		engine.onVisibilityChanged(true);
		int frames = 0;
		for (; frames < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); frames++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		System.out.println("visible: ran " + frames + " frames, a frame still queued: " + !shadowOf(Looper.getMainLooper()).isIdle());
		engine.onVisibilityChanged(false);
		System.out.println("hidden: a frame still queued: " + !shadowOf(Looper.getMainLooper()).isIdle());
		engine.onDestroy();
	}
}
