/*
 * Steers the player's car with speed and tilt that build up over time and decay each frame, and
 * runs the crash sequence. Input arrives through setCarMoving. onManagedUpdate asks the spawn
 * handler for a colliding enemy and then writes the car's position to mMain.pCarX and pCarY, which
 * enemy cars read. On a hit the car locks its steering, stops spawning, reverses the enemies and
 * spins. startAgain then restores control at once and turns spawning back on six seconds later.
 */
package com.elberex.fighter.object;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;
import com.elberex.fighter.manager.MSoundManager;
import com.elberex.fighter.util.EnemySpawnHandler;
import com.elberex.fighter.util.ExtSprite;
import com.elberex.fighter.view.RoadFighterGamePlay;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.modifier.IModifier;

public class PlayerCar extends ExtSprite {

	// Arguments
	
	private Rectangle mCollider;
	private EnemySpawnHandler mEnemySpawnHandler;
	private BaseEnemyCar mCollidedCar;
	
	// Variables
	
	private float mDirection, mCarRotation, mCarSpeed;
	private final float MAX_STEP_ROTATION = 100;
	private final float STEP_ROTATION_INC = 5;
	private float STEP_ROTATION = 0;
	private final float SPAWNER_STOP_DELAY = 6;
	
	private final float MAX_STEP_SPEED = 25;
	private final float STEP_SPEED_INC = 1;
	private float STEP_SPEED = 0;
	private final float SLOWDOWN_FACTOR = 0.9f;
	
	private boolean isMovementDisabled, isCarMoving = false;
	
	public PlayerCar(MainActivity pMain, EnemySpawnHandler pEnemySpawnHandler, float pX, float pY) {
		super(pMain, pX, pY, pMain.getMTextureManager().mRFPlayerCarTextureRegion);
		
		// The collider is centred and transparent, 1/1.3 of the width and 1/1.1 of the height, so
		// hits need some overlap with the visible car.
		mCollider = new Rectangle(0, 0, getWidth() / 1.3f, getHeight() / 1.1f, pMain.getVertexBufferObjectManager());
		mCollider.setPosition(getWidth() / 2f - mCollider.getWidth() / 2.f, getHeight() / 2.f - mCollider.getHeight() / 2.f);
		attachChild(mCollider);
		mCollider.setAlpha(0f);
		
		mEnemySpawnHandler = pEnemySpawnHandler;		
		setRotationCenter(getWidth() / 2.f, getHeight() / 2.f);
		
		isCarMoving = true;
	}
	
// ===========================================================
// Getters & Setters
// ===========================================================

	public Rectangle getCollider() {
		return mCollider;
	}

	/**
	 * X is clamped to [GC.MIN_X, GC.MAX_X - width], and touching a wall zeroes the tilt. With
	 * width 60 and MAX_X 400, a pX of 350 becomes 340 with rotation 0.
	 */
	public void setCarPosition(float pX, float pRotation) {
		if (pX <= GC.MIN_X) {
			pX = GC.MIN_X;
			pRotation = 0;
		} else if (getWidth() + pX >= GC.MAX_X) {
			pX = GC.MAX_X - getWidth();
			pRotation = 0;
		}
		
		setX(pX);
		setRotation(pRotation);
	}
	
	public void setCarMoving(boolean pFlag, float pDir) {
		// Input is ignored during the crash lock and until the main activity's isMoving flag is
		// set.
		if (!isMovementDisabled && mMain.isMoving) {
			isCarMoving = pFlag;
			mDirection = pDir;
		}
	}

// ===========================================================
// Super-classes Override methods
// ===========================================================
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		mCollidedCar = mEnemySpawnHandler.isCollidingWithCar(this);
		
		// isCarMoving is false from the hit until startAgain, so a collision is handled once
		// rather than on every frame of the spin.
		if (mCollidedCar != null && isCarMoving) {

			// Play Collision Sound
			mMain.getMSoundManager().playSound(MSoundManager.HIT, 0.5f);
			
			// Disable car spawner
			mMain.isSpawning = false;
			// The spawn countdown restarts from its default, so spawning after recovery begins
			// with a full delay.
			GC.SPAWN_TIMER = GC.SPAWN_TIMER_DEFAULT;
			mMain.isSlowDown = true;//Making it Slow

			//Not allow Player's Movement
			setCarMoving(false, 0);
			isMovementDisabled = true;
			// The call above is ignored once movement is disabled or isMoving is false, so
			// isCarMoving is cleared here directly.
			isCarMoving = false;
			
			// Set enemy automatically exit
			mEnemySpawnHandler.slowDownCars();

			accidentAnim();

			// The fuel penalty applies only when the current scene is the gameplay scene; a failed
			// cast is caught and the penalty is skipped.
			try {
				RoadFighterGamePlay game_scene = (RoadFighterGamePlay) mMain.getMSceneManager().getCurrentScene();
				game_scene.fuelPenalization();
			} catch(Exception e) {}
			
		}
		
		// These are stored before moveCar, so they hold this frame's position before steering.
		mMain.pCarX = this.getX();
		mMain.pCarY = this.getY();
		
		moveCar(pSecondsElapsed);
	}
	
// ===========================================================
// Methods
// ===========================================================
	
	private void CollisionEffect(BaseEnemyCar collidedCar) {
		collidedCar.getX();
		collidedCar.getY();

		float right = collidedCar.getX() + collidedCar.getWidth();
		float bottom = collidedCar.getY() + collidedCar.getHeight();

	}
	
	public void accidentAnim(){
		// The car makes three full turns over two seconds, and startAgain runs only once the spin
		// finishes.
		registerEntityModifier(new RotationModifier(2f, 0, 360 * 3, new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) { }
			
			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
				startAgain();
			}
		}));
	}
	
	public void moveUp(){
		// Moves the car 20 px up over half a second, measured from its Y when the call is made.
		registerEntityModifier(new MoveYModifier(0.5f, this.getY(), this.getY() - 20));
	}
	//Make car able to move again and resume spawning after a delay
	public void startAgain(){
		registerEntityModifier(new DelayModifier(SPAWNER_STOP_DELAY, new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {}
			
			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
				mMain.isSpawning = true;
			}
		}));

		mMain.isSlowDown = false;
		isMovementDisabled = false;
		isCarMoving = true;
		
		// Cutting the accumulated ramps to a third makes the car respond weakly at first after
		// recovery. Resetting mDirection stops it drifting on the last input it had.
		STEP_ROTATION /= 3;
		STEP_SPEED /= 3;
		mDirection = 0;
	}
	
	private void moveCar(float pSecondsElapsed) {
		// Movement Mechanics
		if (isCarMoving) {
			// STEP_SPEED grows by 1 per second toward 25 and STEP_ROTATION by 5 per second toward
			// 100, so steering gets stronger the longer the car keeps moving.
			if (STEP_SPEED < MAX_STEP_SPEED) {
				STEP_SPEED += STEP_SPEED_INC * pSecondsElapsed;
			}
			
			if (STEP_ROTATION < MAX_STEP_ROTATION) {
				STEP_ROTATION += STEP_ROTATION_INC * pSecondsElapsed;
			}
			
			// Only exact directions of 1 or -1 accelerate the car; any other value, such as 0,
			// leaves it to the damping below.
			if (mDirection == 1f) {
				mCarSpeed += (STEP_SPEED * pSecondsElapsed);
				mCarRotation += (STEP_ROTATION * pSecondsElapsed);
				
				if (mCarSpeed >= GC.MAX_CAR_SPEED) {
					mCarSpeed = GC.MAX_CAR_SPEED;
				}
				
				if (mCarRotation >= GC.MAX_CAR_ROTATION) {
					mCarRotation = GC.MAX_CAR_ROTATION;
				}
				
			} else if (mDirection == -1f) {
				mCarSpeed -= (STEP_SPEED * pSecondsElapsed);
				mCarRotation -= (STEP_ROTATION * pSecondsElapsed);
				
				if (mCarSpeed <= -GC.MAX_CAR_SPEED) {
					mCarSpeed = -GC.MAX_CAR_SPEED;
				}
				
				if (mCarRotation <= -GC.MAX_CAR_ROTATION) {
					mCarRotation = -GC.MAX_CAR_ROTATION;
				}
			}
		}
		
		if (!isMovementDisabled) {
			// Damping is 0.9 per frame, not per second, so speed 10 with no input becomes 9, then
			// 8.1. While movement is disabled the position is frozen and the spin runs in place.
			mCarSpeed *= SLOWDOWN_FACTOR;
			mCarRotation *= SLOWDOWN_FACTOR;
			setCarPosition((getX() + mCarSpeed), mCarRotation);
		}
	}

// ===========================================================
// Getter and Setters
// ===========================================================
	public float getDirection() {
		return mDirection;
	}
}
