// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

/**
 * Root of what the engine shows. A child scene is updated with its parent (alone when modal for
 * updates) and gets touches first.
 */
public class Scene extends Entity {
	private IBackground mBackground = new Background(0, 0, 0);
	private boolean mBackgroundEnabled = true;
	private Scene mChildScene;
	private boolean mChildSceneModalDraw, mChildSceneModalUpdate, mChildSceneModalTouch;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void setBackground(IBackground pBackground) { mBackground = pBackground; }
	public void setBackgroundEnabled(boolean pEnabled) { mBackgroundEnabled = pEnabled; }
	public Scene getChildScene() { return mChildScene; }
	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }

	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		mChildScene = pChildScene;
		mChildSceneModalDraw = pModalDraw;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		final Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate) {
			mBackground.onUpdate(pSecondsElapsed);
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void onDraw(Camera pCamera) {
		if (mChildScene == null || !mChildSceneModalDraw) {
			if (mBackgroundEnabled) {
				mBackground.onDraw(pCamera);
			}
			super.onDraw(pCamera);
		}
		if (mChildScene != null) {
			mChildScene.onDraw(pCamera);
		}
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mChildScene != null) {
			if (mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
				return true;
			} else if (mChildSceneModalTouch) {
				return false;
			}
		}
		// Unlike AndEngine's Scene, which first offers the event to its registered touch areas,
		// this stub passes it straight to the scene touch listener and returns false when none is
		// set.
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
