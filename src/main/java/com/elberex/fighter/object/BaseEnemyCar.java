/*
 * Runs one pooled enemy car that stays hidden and skips updates until an onObtainItem overload
 * places it just above the screen in a column. Each frame moveCar moves it down by the shared
 * GC.SPEED_Y and recycles it once it passes the bottom edge, or once it passes the top edge after
 * a collision. performMovement then adds sideways motion that depends on the car type. GC.SPEED_Y
 * is one static value for all cars, so a slow-down on one car reverses every car.
 * setRecycleListener must be called before the first recycle.
 */
package com.elberex.fighter.object;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;
import com.elberex.fighter.constant.IOnCarRecycleListener;
import com.elberex.fighter.util.ExtSprite;

import org.andengine.entity.primitive.Rectangle;

public class BaseEnemyCar extends ExtSprite {
	
	// Arguments
	
	private int mCarType;
	
	private Rectangle mCollider;
	private PlayerCar mPlayerCar;
	
	// Constants
	
	private final float INTELLIGENT_SPEED = 40;
	private final float INTELLIGENT_STOP_DISTANCE = 50; // px
	
	private final float SPEED_DEFAULT_Y = 50;
	private final float SPEED_DEFAULT_X = 100;
	
	private float SPEED_X = SPEED_DEFAULT_X;
	private float REV_SPEED = 300;
	
	// Variables
	private boolean hasCollided = false;
	private boolean isSlowingDown = false;
	
	// Listeners
	
	private IOnCarRecycleListener iOnCarRecycleListener;
	
	
	public BaseEnemyCar(MainActivity pMain, PlayerCar pPlayerCar, int pCarType, final float pX, final float pY) {
		super(pMain, pX, pY, pMain.getMTextureManager().mRFEnemyCarTextureRegion[pCarType]);
		
		// The collider is 1/1.25 of the width and 1/1.1 of the height, centred on the sprite and
		// drawn fully transparent, so it is used only for hit tests; a 100x200 sprite gives an
		// 80x~181.8 box at (10, ~9.1).
		mCollider = new Rectangle(0, 0, getWidth() / 1.25f, getHeight() / 1.1f, pMain.getVertexBufferObjectManager());
		mCollider.setPosition(getWidth() / 2f - mCollider.getWidth() / 2f, getHeight() / 2f - mCollider.getHeight() / 2f);
		
		attachChild(mCollider);
		mCollider.setAlpha(0f);
		mPlayerCar = pPlayerCar;
		mCarType = pCarType;
		
		setRotationCenter(getWidth() / 2f, getHeight() / 2f);
		setVisible(false);
		// The car starts hidden and frozen; an onObtainItem overload is what brings it into play.
		setIgnoreUpdate(true);
	}
	
	public Rectangle getCollider() {
		return mCollider;
	}
	
	/**
	 * Type 1 drifts sideways at SPEED_X px/s and bounces off the road edges; type 2 steers toward
	 * the player's X; any other type only moves vertically.
	 */
	public void performMovement(float pSec) {
		switch (mCarType) {
			case 1:
				setX(getX() + SPEED_X * pSec);
				// setCarPosX only flips the sign of SPEED_X and does not clamp, so the car can
				// pass an edge by one frame's step before it turns back.
				setCarPosX(getX());
				break;
		
			case 2:
				// getDistance is below -50 while the car's bottom edge is more than 50 px above
				// the player's top. Each frame it closes 1/40 of the gap, not scaled by time: a
				// 200 px gap moves it 5 px.
				if (getDistance() < -INTELLIGENT_STOP_DISTANCE) {
					setX(getX() + ((mMain.pCarX - this.getX()) / INTELLIGENT_SPEED));
				}
				
				break;
		}
	}
	
	public void onObtainItem(final int pCol, float pSpeed, int pCarType) {
		// This sets the vertical speed for every enemy car, not just this one.
		GC.SPEED_Y = pSpeed;
		mCarType = pCarType;
		// X is 85 plus the column times GC.COL_SIZE, and Y is minus the height, so the car starts
		// just above the top edge.
		setPosition(85f + (pCol * GC.COL_SIZE), -getHeight());
		setVisible(true);
		setIgnoreUpdate(false);
		hasCollided = false;
	}
	
	public void onObtainItem(final int pCol) {
		GC.SPEED_Y = GC.INITIAL_SPEEDY;
		setPosition(85f + (pCol * GC.COL_SIZE), -getHeight());
		setVisible(true);
		setIgnoreUpdate(false);
		hasCollided = false;
	}
	
	public void onObtainItem(int pCol , float pRow) {
		GC.SPEED_Y = GC.INITIAL_SPEEDY;
		// pRow stacks the car further up, one car height per row; pRow 1 gives Y = -2 * height.
		setPosition(85f + (pCol * GC.COL_SIZE), -getHeight() - (getHeight() * pRow));
		setVisible(true);
		setIgnoreUpdate(false);
		hasCollided = false;
	}
	
	public void onRecycleItem() {
		setVisible(false);
		setIgnoreUpdate(true);
		// The listener is called without a null check, so setRecycleListener must have run first.
		iOnCarRecycleListener.onCarRecycled(this);
	}
	
	public void setRecycleListener(IOnCarRecycleListener pCarRecycleListener) {
		iOnCarRecycleListener = pCarRecycleListener;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		moveCar(pSecondsElapsed);
	}
	
	private void moveCar(float pSecondsElapsed) {

		// The slow-down request is consumed once. It sets the shared speed to -300 so cars drive
		// back up, and it marks the car collided so that leaving the top recycles it.
		if(isSlowingDown) {
			isSlowingDown = false;
			GC.SPEED_Y = -REV_SPEED;
			hasCollided = true;
		}

		setY(getY() + GC.SPEED_Y * pSecondsElapsed);

		// The top edge is at or below the camera height, so the car is fully off-screen at the
		// bottom.
		if(getY() >= GC.CAMERA_HEIGHT) onRecycleItem();

		if(hasCollided &&(getY() + getHeight()) <= 0f) {
			onRecycleItem();
		}
		performMovement(pSecondsElapsed);
	}

	public void setCollided() {
		hasCollided = true;
	}

	public void setSlowDown(boolean collision) {
		isSlowingDown = collision;
	}
	
	@SuppressWarnings("unused")
	private boolean isAvailable() {
		if (isVisible()) { return true; }
		return false;
	}
	
	public void setCarPosX(float pX) {
		if (pX <= GC.MIN_X) {
			SPEED_X *= -1;
		} else if (getWidth() + pX >= GC.MAX_X) {
			SPEED_X *= -1;
		}
	}
	
	/**
	 * This is the enemy's bottom edge minus the player's top Y, so it is negative while the enemy
	 * is wholly above the player.
	 */
	private float getDistance() {
		return getY() + getHeight() - mMain.pCarY;
	}
	
	@SuppressWarnings("unused")
	private float getAngle() {
		final float rX = getX() - mMain.pCarX;
		final float rY = getY() - mMain.pCarY;
		return (float) Math.atan2(rY, rX);
	}
}
