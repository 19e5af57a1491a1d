/*
 * Keeps a single fuel power-up attached as a child and, while the game is moving and spawning,
 * moves it to a new spot and shows it every 20 seconds.
 */
package com.elberex.fighter.util;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;
import com.elberex.fighter.object.PowerUp;

import org.andengine.entity.Entity;
import org.andengine.util.math.MathUtils;

public class PowerUpSpawnHandler extends Entity {
	private PowerUp mPowerUp;
	private float mTimer;
	private MainActivity mMain;
	private float SPAWN_TIMER = 20f;

	public PowerUpSpawnHandler(MainActivity pMain, float pX, float pY) {
		super(pX, pY);
		mMain = pMain;
		mPowerUp = new PowerUp(mMain, GC.PowerUpType.FUEL, 0, 0);
		attachChild(mPowerUp);
	}

	public PowerUp getPowerUp() {
		return mPowerUp;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Time only builds up while both flags are set, so a pause freezes the countdown instead
		// of resetting it.
		if (mMain.isMoving && mMain.isSpawning) {
			mTimer += pSecondsElapsed;
			// The timer is set to zero rather than reduced by 20, so any time beyond 20 s in that
			// frame is dropped.
			if (mTimer >= SPAWN_TIMER) {
				mTimer = 0.0f;
				spawnPower();
			}
		}
	}

	private void spawnPower() {
		// random x on the road, just above the top of the screen
		mPowerUp.setPosition(MathUtils.random(GC.MIN_X, GC.MAX_X - mPowerUp.getWidth()), -mPowerUp.getHeight());
		mPowerUp.setVisible(true);
	}
}
