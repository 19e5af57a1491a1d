// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.Shape;
import org.andengine.input.touch.TouchEvent;

/**
 * Selects the item under the finger; on release over it, unselects it and hands it to the click
 * listener.
 */
public class MenuScene extends Scene {
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	/**
	 * The camera is ignored here, whereas AndEngine's MenuScene is a CameraScene built on it.
	 */
	public MenuScene(Camera pCamera) {
	}

	public void addMenuItem(IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		// The item is not registered as a touch area as in AndEngine; the touch handler below
		// hit-tests each item itself.
		attachChild((Shape) pMenuItem);
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pListener) {
		mOnMenuItemClickListener = pListener;
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		IMenuItem touched = null;
		for (IMenuItem item : mMenuItems) {
			if (((Shape) item).contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				touched = item;
			}
		}
		if (touched == null) {
			if (mSelectedMenuItem != null) {
				mSelectedMenuItem.onUnselected();
				mSelectedMenuItem = null;
			}
			return super.onSceneTouchEvent(pSceneTouchEvent);
		}
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
		case TouchEvent.ACTION_MOVE:
			if (mSelectedMenuItem != touched) {
				if (mSelectedMenuItem != null) {
					mSelectedMenuItem.onUnselected();
				}
				mSelectedMenuItem = touched;
				touched.onSelected();
			}
			return true;
		case TouchEvent.ACTION_UP:
			final float[] origin = ((Shape) touched).convertLocalToSceneCoordinates(0, 0);
			final boolean handled = mOnMenuItemClickListener != null && mOnMenuItemClickListener.onMenuItemClicked(this, touched,
					pSceneTouchEvent.getX() - origin[0], pSceneTouchEvent.getY() - origin[1]);
			touched.onUnselected();
			mSelectedMenuItem = null;
			return handled;
		default:
			touched.onUnselected();
			mSelectedMenuItem = null;
			return true;
		}
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
