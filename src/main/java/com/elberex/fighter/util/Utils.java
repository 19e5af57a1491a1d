/*
 * Static helpers shared by the game's scenes: they build AndEngine menu buttons and text that
 * react to presses, place sprites relative to the camera, slide scenes into view, load typefaces
 * from assets and do small 2D geometry. Most builders take MainActivity only to reach its font
 * manager, texture manager and vertex buffer object manager. Press feedback lives in anonymous
 * subclasses that override onSelected and onUnselected, which the menu calls as a touch lands on
 * and leaves an item. Two global flags in GC, sound enabled and back pressed, decide the sound
 * button's tint and the direction a menu slides in from.
 */
package com.elberex.fighter.util;

import android.content.Context;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.widget.Toast;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.AnimatedSpriteMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.ease.EaseExponentialInOut;

public class Utils {

	/**
	 * Colour codes read by the switch in setButtonColor; any other int leaves the button's colour
	 * unchanged.
	 */
	static final int GRAY = 0;
	static final int BLACK = 1;
	static final int WHITE = 2;

	public static void showToast(final String msg, final MainActivity pContext) {

		// Toasts must be built and shown on the UI thread, so the call is posted there and may run
		// after this method returns.
		pContext.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(pContext, msg, Toast.LENGTH_SHORT).show();
			}

		});
	}

	public static void centerPosition(Sprite sprite) {

		// Centres the sprite on the camera from its own size, e.g. a 100 px wide sprite gets x =
		// half the camera width minus 50; dividing by 2f keeps the arithmetic in floating point
		// even if the constant is an integer.
		sprite.setPosition(GC.CAMERA_WIDTH / 2f - sprite.getWidth() / 2,
				GC.CAMERA_HEIGHT / 2f - sprite.getHeight() / 2);
	}

	public static void centerPositionX(Sprite sprite) {

		sprite.setPosition(GC.CAMERA_WIDTH / 2f - sprite.getWidth() / 2,
				sprite.getY());
	}

	public static void centerPositionY(Sprite sprite) {

		sprite.setPosition(sprite.getX(),
				GC.CAMERA_HEIGHT / 2f - sprite.getHeight() / 2);
	}

	public static void setRelativePosition(Sprite parent, Sprite child) {

		// Puts the child left-aligned with the parent and 15 px past the parent's far edge on the
		// y axis, so stacked calls lay items out in a column.
		child.setPosition(parent.getX(), parent.getY() + parent.getHeight()
				+ 15);

	}

	public static void detachSprite(MainActivity mContext, final Sprite sprite) {

		// Detaching is posted to the engine's update thread so the scene graph is not changed
		// while it is being updated or drawn.
		mContext.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				sprite.detachSelf();

			}

		});

	}

	public static TextMenuItem createTextButton(MainActivity pContext, int id,
			String text) {

		// Menu text item that shrinks to 0.9 and turns red while pressed, then returns to scale 1
		// and gray.
		TextMenuItem tmi = new TextMenuItem(id,
				pContext.getMFontManager().mScoreFont, text,
				pContext.getVertexBufferObjectManager()) {

			@Override
			public void onSelected() {

				this.setScale(.9f);
				this.setColor(GC.COLORS.RED);
				super.onSelected();
			}

			@Override
			public void onUnselected() {
				this.setScale(1f);
				setColor(GC.COLORS.GRAY);

				super.onUnselected();
			}

		};
		// Sets gray up front so the item already matches its unselected look before any touch.
		tmi.setColor(GC.COLORS.GRAY);
		// Standard alpha blending, so the font's transparent pixels blend with what is behind
		// instead of drawing as solid boxes.
		tmi.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		return tmi;
	}

	public static TextMenuItem createTextButton(MainActivity pContext, int id,
			String text, Font mFont) {

		// Same as the overload above but with a caller-chosen font and no colour changes: only the
		// 0.9 press scale.
		TextMenuItem tmi = new TextMenuItem(id, mFont, text,
				pContext.getVertexBufferObjectManager()) {

			@Override
			public void onSelected() {

				this.setScale(.9f);
				super.onSelected();
			}

			@Override
			public void onUnselected() {
				this.setScale(1f);
				super.onUnselected();
			}

		};

		tmi.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		return tmi;
	}

	public static AnimatedSpriteMenuItem createLevelButton(
			MainActivity pContext, int id, String text) {

		Text txt = new Text(0, 0, pContext.getMFontManager().mScoreFont, text,
				pContext.getVertexBufferObjectManager());
		// The child text, not the button, changes scale on press, while the button swaps between
		// the GC up and down tiles.
		AnimatedSpriteMenuItem button = new AnimatedSpriteMenuItem(id, null,
				pContext.getVertexBufferObjectManager()) {

			@Override
			public void onSelected() {
				txt.setScale(GC.BTN_CHILD_DOWN_SCALE);
				this.setCurrentTileIndex(GC.BTN_DOWN);
				super.onSelected();
			}

			@Override
			public void onUnselected() {
				txt.setScale(GC.BTN_CHILD_UP_SCALE);
				this.setCurrentTileIndex(GC.BTN_UP);
				super.onUnselected();
			}

		};
		// Centring happens after construction because the button's size is only known once it
		// exists.
		txt.setPosition(button.getWidth() / 2 - txt.getWidth() / 2,
				button.getHeight() / 2 - txt.getHeight() / 2);
		button.attachChild(txt);

		return button;
	}

	public static AnimatedSpriteMenuItem createImageButton(
			MainActivity pContext, int id, ITiledTextureRegion imageTR) {
		Sprite img = new Sprite(0, 0, imageTR,
				pContext.getVertexBufferObjectManager());

		// The same tiled region serves as both the button's tiles and the centred child image;
		// only the child scales on press.
		AnimatedSpriteMenuItem button = new AnimatedSpriteMenuItem(id, imageTR,
				pContext.getVertexBufferObjectManager()) {

			@Override
			public void onSelected() {
				img.setScale(GC.BTN_CHILD_DOWN_SCALE);
				this.setCurrentTileIndex(GC.BTN_DOWN);
				super.onSelected();
			}

			@Override
			public void onUnselected() {
				img.setScale(GC.BTN_CHILD_UP_SCALE);
				this.setCurrentTileIndex(GC.BTN_UP);
				super.onUnselected();
			}

		};
		img.setPosition(button.getWidth() / 2 - img.getWidth() / 2,
				button.getHeight() / 2 - img.getHeight() / 2);
		button.attachChild(img);

		return button;
	}

	public static SpriteMenuItem createImageButton(MainActivity pContext,
			int id, ITextureRegion imageTR) {

		// Plain image button that shrinks to 0.9 while pressed and returns to scale 1.
		SpriteMenuItem button = new SpriteMenuItem(id, imageTR,
				pContext.getVertexBufferObjectManager()) {

			@Override
			public void onSelected() {
				this.setScale(.9f);
				super.onSelected();
			}

			@Override
			public void onUnselected() {
				this.setScale(1f);
				super.onUnselected();
			}

		};
		button.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		return button;
	}

	public static SpriteMenuItem createImageButton(MainActivity pContext,
			int id, ITextureRegion imageTR, final float scaleUp,
			final float scaleDown) {

		// Scales are caller-given: scaleDown while pressed, scaleUp after release. The initial
		// scale is not set, so it stays at the default until the first release.
		SpriteMenuItem button = new SpriteMenuItem(id, imageTR,
				pContext.getVertexBufferObjectManager()) {

			@Override
			public void onSelected() {
				this.setScale(scaleDown);
				super.onSelected();
			}

			@Override
			public void onUnselected() {
				this.setScale(scaleUp);
				super.onUnselected();
			}

		};
		return button;
	}

	public static AnimatedSpriteMenuItem createSoundButton(
			MainActivity pContext, int id, ITextureRegion imageTR) {

		// Always uses the sound-on region from the texture manager. Each press re-reads the sound
		// flag, so the tint follows whatever state GC holds at that moment.
		AnimatedSpriteMenuItem button = new AnimatedSpriteMenuItem(id,
				pContext.getMTextureManager().btnSoundOnTR,
				pContext.getVertexBufferObjectManager()) {

			@Override
			public void onSelected() {
				this.setScale(.9f);
				soundButtonState(this);
				super.onSelected();
			}

			@Override
			public void onUnselected() {
				this.setScale(1.2f);
				super.onUnselected();
			}

		};
		button.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// Starts at 1.2 to match the released scale, and is tinted once so it shows the current
		// sound state before any press.
		button.setScale(1.2f);
		soundButtonState(button);
		return button;
	}

	public static void soundButtonState(AnimatedSpriteMenuItem btn) {

		// Black when sound is off, gray when it is on.
		if (!GC.isSoundEnabled) {
			setButtonColor(btn, BLACK);
		} else {
			setButtonColor(btn, GRAY);
		}
	}

	public static Typeface getBlockyHeadingTypeFace(Context context) {
		Typeface typeface = null;
		// Any failure to load the asset is swallowed and null is returned, so callers must be
		// ready for a null typeface.
		try {
			typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"
					+ GC.FONT_BIG);
		} catch (Exception e) {

		}

		return typeface;
	}

	public static Typeface getBlockySimpleTypeFace(Context context) {
		Typeface typeface = null;
		try {
			typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"
					+ GC.FONT_SMALL);
		} catch (Exception e) {

		}

		return typeface;
	}

	public static Typeface getTxtTypeFace(Context context) {
		Typeface typeface = null;
		try {
			typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"
					+ GC.FONT_TXTFONT);
		} catch (Exception e) {

		}

		return typeface;
	}

	/**
	 * Loads an arbitrary font by file name from the fonts/ asset folder; like the others it yields
	 * null on failure.
	 */
	public static Typeface getTxtTypeFace(Context context, String pFontName) {
		Typeface typeface = null;
		try {
			typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"
					+ pFontName);
		} catch (Exception e) {

		}

		return typeface;
	}

	/**
	 * CAMERA BACKGROUND
	 */
	public static SpriteBackground gameBackground(MainActivity mContext) {

		// The background texture is stretched to the camera size whatever its native aspect ratio.
		Sprite bgSprite = new Sprite(0, 0, mContext.getMTextureManager().mBGTextureRegion,
				mContext.getVertexBufferObjectManager());
		bgSprite.setSize(GC.CAMERA_WIDTH, GC.CAMERA_HEIGHT);
		return new SpriteBackground(bgSprite);
	}

	/**
	 * MENU ANIMATION: SLIDES THE MENU IN FROM ABOVE
	 * 
	 * @param menuScene
	 */
	public static void playMenuUpDownAnimation(MenuScene menuScene) {
		// Clearing running modifiers stops a second call from stacking two moves that fight over
		// y.
		if (menuScene.getEntityModifierCount() != 0)
			menuScene.clearEntityModifiers();

		// Moving the scene one camera height out of view first means the first frame drawn is
		// already off-screen rather than at its old place.
		menuScene.setPosition(0, -GC.CAMERA_HEIGHT);

		// Eases y from minus the camera height to 0 over half a second; auto-unregister removes
		// the modifier once it ends.
		final MoveYModifier moveYModifier = new MoveYModifier(0.5f,
				-GC.CAMERA_HEIGHT, 0, EaseExponentialInOut.getInstance());
		moveYModifier.setAutoUnregisterWhenFinished(true);
		menuScene.registerEntityModifier(moveYModifier);
	}

	/**
	 * MENU ANIMATION: SLIDES THE MENU IN FROM BELOW
	 * 
	 * @param menuScene
	 */
	public static void playMenuSceneDownUpAnimation(MenuScene menuScene) {
		if (menuScene.getEntityModifierCount() != 0)
			menuScene.clearEntityModifiers();

		// Mirror of the slide from above: starts one camera height down and eases back to 0.
		menuScene.setPosition(0, GC.CAMERA_HEIGHT);

		final MoveYModifier moveYModifier = new MoveYModifier(0.5f,
				GC.CAMERA_HEIGHT, 0, EaseExponentialInOut.getInstance());
		moveYModifier.setAutoUnregisterWhenFinished(true);
		menuScene.registerEntityModifier(moveYModifier);
	}

	/**
	 * SCENE ANIMATION: SLIDES THE SCENE IN FROM ABOVE
	 * 
	 * @param scene
	 */
	public static void playSceneAnimation(Scene scene) {
		// Same slide as playMenuUpDownAnimation but for a plain Scene.
		if (scene.getEntityModifierCount() != 0)
			scene.clearEntityModifiers();

		scene.setPosition(0, -GC.CAMERA_HEIGHT);

		final MoveYModifier moveYModifier = new MoveYModifier(0.5f,
				-GC.CAMERA_HEIGHT, 0, EaseExponentialInOut.getInstance());
		moveYModifier.setAutoUnregisterWhenFinished(true);
		scene.registerEntityModifier(moveYModifier);
	}

	/**
	 * CREATE RECTANGLE AND ADD TRANSPARENCY.
	 */
	public static Rectangle createRectangle(MainActivity mContext, float width,
			float height) {
		// Black at alpha 0.6, so 40% of what lies behind shows through.
		Rectangle rect = new Rectangle(0, 0, width, height,
				mContext.getVertexBufferObjectManager());
		rect.setColor(Color.BLACK);
		rect.setAlpha(0.6f);
		return rect;
	}

	/**
	 * TRANSPARENT RECTANGLE BACKGROUND
	 */
	public static void setBackground(MainActivity mContext, MenuScene menuScene) {
		menuScene.setBackground(Utils.gameBackground(mContext));
		// A fixed 380 by 420 panel placed over the stretched background.
		Rectangle bgRect = Utils.createRectangle(mContext, 380, 420);
		// Horizontally centred; vertically its centre sits at 1/1.8, about 0.56 of the camera
		// height, instead of 0.5.
		bgRect.setPosition(GC.CAMERA_WIDTH / 2f - bgRect.getWidth() / 2,
				GC.CAMERA_HEIGHT / 1.8f - bgRect.getHeight() / 2);
		menuScene.attachChild(bgRect);
	}

	/**
	 * SLIDES IN FROM BELOW AFTER BACK WAS PRESSED, OTHERWISE FROM ABOVE.
	 * 
	 * @param scene
	 */
	public static void animateScene(MenuScene scene) {
		// GC.BACK_PRESSED is read here but not reset, so the direction stays as set until other
		// code changes the flag.
		if (!GC.BACK_PRESSED)
			playMenuUpDownAnimation(scene);
		else
			playMenuSceneDownUpAnimation(scene);
	}

	public static Text createHeading(MainActivity mMain, Scene scene,
			String text) {
		// Heading text built at (0, 0) in the big font; callers position it themselves.
		return new Text(0, 0, mMain.getMFontManager().mBigFont,
				text, mMain.getVertexBufferObjectManager());
	}

	public static Text createHeading(MainActivity mMain, String text) {
		return new Text(0, 0, mMain.getMFontManager().mBigFont,
				text, mMain.getVertexBufferObjectManager());
	}

	public static Text createSubHeading(MainActivity mContext, Scene scene,
			String text) {
		// Sub-heading in the score font at (0, 0).
		return new Text(0, 0, mContext.getMFontManager().mScoreFont,
				text, mContext.getVertexBufferObjectManager());
	}

	public static Text createGarage(MainActivity mContext, Scene scene,
			String text) {
		// Text in the garage font at (0, 0).
		return new Text(0, 0, mContext.getMFontManager().mGarageFont,
				text, mContext.getVertexBufferObjectManager());
	}

	public static Text createSubHeading(MainActivity mContext, String text) {
		return new Text(0, 0, mContext.getMFontManager().mScoreFont,
				text, mContext.getVertexBufferObjectManager());
	}

	public static Text createText(MainActivity mContext, Scene scene,
			String text) {
		// Body text in the score font, same result as createSubHeading.
		return new Text(0, 0,
				mContext.getMFontManager().mScoreFont, text, mContext
						.getVertexBufferObjectManager());
	}

	public static void setButtonColor(AnimatedSpriteMenuItem btn, int color) {

		switch (color) {

		case GRAY:
			btn.setColor(GC.COLORS.GRAY);
			break;
		case BLACK:
			btn.setColor(Color.BLACK);
			break;
		case WHITE:
			btn.setColor(Color.WHITE);
			break;

		}
	}

	/**
	 * FADE-IN FROM TRANSPARENT TO OPAQUE.
	 * 
	 * @param time
	 * @return
	 */
	public static AlphaModifier alphAnimation(float time) {
		// Fades alpha from 0 to 1 over time seconds; the caller registers it on an entity.
		return new AlphaModifier(time, 0f, 1f);
	}

	/**
	 * BREAKS THE TEXT INTO LINES AT THE FIRST SPACE AFTER lineSize CHARACTERS.
	 * 
	 * @param text
	 * @param lineSize
	 * @return
	 */
	public static String formatText(String text, int lineSize) {
		// A space counts toward the line length, and a break replaces that space. Example: "ab cd
		// ef" with lineSize 3 reaches tempLimit 3 at each space and gives "ab\ncd\nef".
		char space = ' ';
		int tempLimit = 0;
		StringBuffer sb = new StringBuffer();
		int beginIndex = 0;
		int endIndex = text.length();

		// A word longer than lineSize is never split, and text with no spaces comes back
		// unchanged; a lineSize of 1 or less breaks at every space, and empty text returns an
		// empty string.
		for (int index = 0; index < text.length(); index++) {
			tempLimit++;
			if (text.charAt(index) == space) {
				if (tempLimit >= lineSize) {
					sb.append(text.subSequence(beginIndex, index));
					sb.append("\n");
					beginIndex = index + 1;
					tempLimit = 0;
				}
			}
		}

		// Appends whatever follows the last break, or the whole text when no break happened.
		sb.append(text.subSequence(beginIndex, endIndex));

		return sb.toString();
	}

	/**
	 * TILED BUTTON THAT SHOWS TILE 1 WHILE SELECTED.
	 * 
	 * @param pContext
	 * @param id
	 * @param imageTR
	 * @return
	 */
	public static AnimatedSpriteMenuItem createControlButton(
			MainActivity pContext, int id, ITiledTextureRegion imageTR) {
		// Tiled control that shows the GC down tile at 0.9 scale while pressed and the up tile at
		// scale 1 when released.
		AnimatedSpriteMenuItem button = new AnimatedSpriteMenuItem(id, imageTR,
				pContext.getVertexBufferObjectManager()) {

			@Override
			public void onSelected() {
				this.setScale(0.9f);
				this.setCurrentTileIndex(GC.BTN_DOWN);
				super.onSelected();
			}

			@Override
			public void onUnselected() {
				this.setScale(1f);
				this.setCurrentTileIndex(GC.BTN_UP);
				super.onUnselected();
			}
		};

		return button;
	}

	/**
	 * EUCLIDEAN DISTANCE BETWEEN TWO POINTS.
	 * 
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @return
	 */
	public static float getDistance(float x1, float y1, float x2, float y2) {
		// Squares the differences; for (0, 0) to (3, 4) this gives 9 + 16, so the result is 5.
		float dX = (float) Math.pow(x2 - x1, 2);
		float dY = (float) Math.pow(y2 - y1, 2);

		return (float) Math.sqrt(dX + dY);
	}

	public static void orbit(Sprite sprite, float oX, float oY, float radius) {

		// Picks a random whole-degree angle from the 0 to 360 range and converts it to radians,
		// then places the sprite's top-left corner on the circle of the given radius around (oX,
		// oY).
		float angle = (float) (MathUtils.random(0, 360) * (Math.PI / 180));
		sprite.setX(((float) (oX + radius * Math.cos(angle))));
		sprite.setY((float) (oY + radius * Math.sin(angle)));

	}

	/**
	 * ROTATES THE POINT AROUND THE ORIGIN BY angle DEGREES.
	 * 
	 * @param tX
	 * @param tY
	 * @param angle
	 * @return
	 */
	public static float[] getPointsAfterRotation(float tX, float tY, float angle) {
		// Returns a new two-element array {x, y} each call.
		float[] pts = new float[2];

		/*********************************************** 
		 cos(a) *x - sin(a) * y
		 sin(a)* x + cos(a) *y
		 ***********************************************/

		angle = (float) (angle * (Math.PI / 180));

		float cos = (float) Math.cos(angle);
		float sin = (float) Math.sin(angle);

		// Standard 2D rotation about (0, 0); for (1, 0) and 90 degrees it gives about (0, 1), with
		// float rounding leaving a tiny x.
		pts[0] = tX * cos - tY * sin;
		pts[1] = tX * sin + tY * cos;

		return pts;
	}

	public static LoopEntityModifier heatbeatAnimation(float pScaleStart) {
		final float scaleStep = .2f;
		// The pulse grows by 0.2 above the start scale, e.g. 1.0 to 1.2.
		final float scaleTo = pScaleStart + scaleStep;
		final float scaleFrom = pScaleStart;

		DelayModifier delay = new DelayModifier(1f);

		ScaleModifier scaleUp = new ScaleModifier(.2f, scaleFrom, scaleTo);
		ScaleModifier scaleDown = new ScaleModifier(.2f, scaleTo, scaleFrom);

		ScaleModifier scaleUp1 = new ScaleModifier(.1f, scaleFrom, scaleTo);
		// A fast double beat: 0.2 s up and 0.2 s down, then 0.1 s up and a slow 1 s down.
		ScaleModifier scaleDown1 = new ScaleModifier(1f, scaleTo, scaleFrom);

		// With the 1 s pause at the end, one beat cycle lasts 2.5 s before the loop repeats it.
		SequenceEntityModifier sequence = new SequenceEntityModifier(scaleUp,
				scaleDown, scaleUp1, scaleDown1, delay);

		return new LoopEntityModifier(sequence);
	}

	/**
	 * GETS ANGLE WITH RESPECT TO THE ROTATION POINT.
	 * 
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @return
	 */
	public static float getAngle(float x1, float y1, float x2,
			float y2) {
		float dX = x2 - x1;
		float dY = y2 - y1;

		// Direction from the first point to the second in the range from minus pi to pi; (0, 0) to
		// (0, 1) gives pi/2, and equal points give 0.
		return (float) Math.atan2(dY, dX);// in radians

	}
}
