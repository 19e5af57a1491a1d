/*
 * Runs a fuel pickup that is hidden until onObtainItem places and shows it. It then falls at 500
 * px/s, but only while the main activity's isMoving flag is set. onCollide plays the collect sound
 * and hides it; it keeps its position and goes on updating while hidden.
 */
package com.elberex.fighter.object;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;
import com.elberex.fighter.manager.MSoundManager;
import com.elberex.fighter.util.ExtSprite;

public class PowerUp extends ExtSprite {
	
	private final float SPEED_DEFAULT_Y = 500f;
	
	private float SPEED_Y = SPEED_DEFAULT_Y;
	
	GC.PowerUpType mCurrentPowerUp;
	
	public PowerUp(MainActivity pMain, GC.PowerUpType pPowerUp, float pX, float pY) {
		super(pMain, pX, pY, pMain.getMTextureManager().mFuelTextureRegion);
		mCurrentPowerUp = pPowerUp;
		setVisible(false);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// The pickup stays still until the race has started.
		if (mMain.isMoving)setY(getY() + SPEED_Y * pSecondsElapsed);
		
	}
	
	public void onCollide() {
		mMain.getMSoundManager().playSound(MSoundManager.FUEL_COLELCT, 0.5f);
		setVisible(false);
	}
	
	public void onObtainItem(float pX, float pY) {
		setPosition(pX, pY);
		setVisible(true);
	}
	
}
