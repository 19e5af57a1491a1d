/*
 * Turns scene touches into steering input for the player car: a press or drag right of the
 * camera's horizontal midpoint passes direction 1, one on the left passes -1, and lifting the
 * finger passes 0, with the moving flag set to true in all three cases.
 */
package com.elberex.fighter.util;

import com.elberex.fighter.constant.GC;
import com.elberex.fighter.object.PlayerCar;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class CarMoveController implements IOnSceneTouchListener {

	private PlayerCar mPlayerCar;

	public CarMoveController(PlayerCar pPlayerCar) {
		mPlayerCar = pPlayerCar;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent event) {
		switch (event.getAction()) {
		case TouchEvent.ACTION_DOWN:
			mPlayerCar.setCarMoving(true, (event.getX() > GC.CAMERA_WIDTH / 2.0f) ? 1 : -1);
			break;
		case TouchEvent.ACTION_MOVE:
			mPlayerCar.setCarMoving(true, (event.getX() > GC.CAMERA_WIDTH / 2.0f) ? 1 : -1);
			break;
		case TouchEvent.ACTION_UP:
			mPlayerCar.setCarMoving(true, 0);
			break;
		}
		// Every touch, including actions not listed above, is reported as handled.
		return true;
	}

}
