/*
 * Draws a camera-sized colored rectangle and fades its alpha over FLASH_TIME. The first
 * constructor starts the fade at once and removes the rectangle from its parent when it finishes.
 * The second builds a hidden overlay that waits for animateTransition or animatedeath; when that
 * fade ends it hides itself and asks the scene manager to switch to destScene. mType chooses the
 * direction: TRANS_IN fades from 0 to 1, and any other value uses the default fade from 0.75 to 0.
 */
package com.elberex.fighter.effect;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

/**
 * 
 * Transition. Effect class to animate Scenes
 * 
 */
public class Transition extends Rectangle {

	private float FLASH_TIME = .5f;

	/**
	 * Default fade-out values. TRANS_IN overwrites both fields, and they keep the new values for
	 * every later fade of the same instance.
	 */
	private float startAlpha = .75f;

	private float endAlpha = 0;

	private int mType;

	/**
	 * Set true only when the modifier actually starts and cleared when it finishes; animatedeath
	 * reads it to avoid stacking fades.
	 */
	private boolean isAnimating = false;

	private MainActivity mMain;

	private GC.SceneType destScene;

	/**
	 * Transition
	 * 
	 * @param pMain
	 * @param transitionType
	 * @param x
	 * @param y
	 * @param pVertexBufferObjectManager
	 */
	public Transition(final MainActivity pMain, final int transitionType,
			final float x, final float y,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		// Starts fading right away. This instance never calls setScene; it only detaches itself at
		// the end.
		super(x, y, GC.CAMERA_WIDTH, GC.CAMERA_HEIGHT,
				pVertexBufferObjectManager);
		mMain = pMain;
		mType = transitionType;
		this.animate();
	}

	/**
	 * Transition
	 * 
	 * @param pMain
	 * @param pScene
	 * @param transitionType
	 * @param pColor
	 * @param x
	 * @param y
	 */
	public Transition(final MainActivity pMain, final GC.SceneType pScene,
			final int transitionType, final Color pColor, final float x,
			final float y) {
		super(x, y, GC.CAMERA_WIDTH, GC.CAMERA_HEIGHT,
				pMain.getVertexBufferObjectManager());
		mMain = pMain;
		destScene = pScene;
		mType = transitionType;
		setColor(pColor);
		// Stays invisible until animateTransition or animatedeath shows it, so it can sit attached
		// without covering the scene.
		this.setVisible(false);
	}

	/**
	 * animateTransition
	 * 
	 * @param pX
	 * @param pY
	 * @param pColor
	 */
	public void animateTransition(final float pX, final float pY,
			final Color pColor) {
		this.setPosition(pX, pY);
		this.setColor(pColor);
		this.animatedeath();
	}

	/**
	 * setDestScene
	 * @param pScene
	 */
	public void setDestScene(final GC.SceneType pScene) {
		destScene = pScene;
	}

	/**
	 * inTransition
	 * @return whether the transition is animating
	 */
	public boolean inTransition() {
		return isAnimating;
	}

	/**
	 * Animates the transition
	 */
	public void animatedeath() {
		// While a fade is running, further calls are ignored, so the scene switch fires once per
		// fade.
		if (!isAnimating) {

			this.setVisible(true);

			if (mType == GC.TRANS_IN) {
				startAlpha = 0;
				endAlpha = 1;
			}
			this.registerEntityModifier(new AlphaModifier(FLASH_TIME,
					startAlpha, endAlpha,
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							// Hides the overlay before the switch, so it does not stay drawn on
							// top. destScene must already be set, from the constructor or
							// setDestScene, because setScene switches on it and a null enum in a
							// Java switch throws NullPointerException.
							setVisible(false);
							mMain.getMSceneManager().setScene(destScene);
							isAnimating = false;
						}

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							isAnimating = true;
						}
					}));
		}
	}

	/**
	 * animation
	 */
	public void animate() {
		if (mType == GC.TRANS_IN) {
			startAlpha = 0;
			endAlpha = 1;
		}
        this.registerEntityModifier(new AlphaModifier(FLASH_TIME,
                startAlpha, endAlpha,
                new IEntityModifier.IEntityModifierListener() {

                    @Override
                    public void onModifierFinished(
                            IModifier<IEntity> pModifier, IEntity pItem) {

                        // Defers the detach to the engine's update thread, so the entity is not
                        // removed from the scene graph while that graph is being updated.
                        mMain.runOnUpdateThread(new Runnable() {
                            @Override
                            public void run() {
                            	detachSelf();
                            }
                        });                    
                    }


                    @Override
                    public void onModifierStarted(
                            IModifier<IEntity> pModifier, IEntity pItem) {
                    }
                }));

	}
}
