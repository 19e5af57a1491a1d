/*
 * Builds one pool of enemy cars per type and attaches every car as a child. While the game is
 * moving and spawning, it releases timed waves whose cars get a type chosen by distance and a
 * random column. Each spawned car joins a collision list that the player check and the slowdown
 * walk, and the recycle callback removes it again.
 */
package com.elberex.fighter.util;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;
import com.elberex.fighter.constant.IOnCarRecycleListener;
import com.elberex.fighter.object.BaseEnemyCar;
import com.elberex.fighter.object.PlayerCar;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.util.math.MathUtils;

public class EnemySpawnHandler extends Entity implements IOnCarRecycleListener {

	private ArrayList<EnemyCarPool> mPoolList;
	private ArrayList<BaseEnemyCar> mCollisionList;
	private PlayerCar mPlayerCar;
	private float mTimer;
	private MainActivity mMain;
	private int POOL_SIZE = 15;
	private final float MIN_SPAWN_TIME = 6.0f;
	private final float SPAWN_TIME_DECREMENT = 0.75f;
	private final int MAX_CARS = 4;
	private final int CARSPAWN_INCDIFF=3;
	private int spawnCount = 2;

	public EnemySpawnHandler(MainActivity pMain, float pX, float pY) {
		super(pX, pY);
		mMain = pMain;
		mCollisionList = new ArrayList<BaseEnemyCar>();
		initPool();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mMain.isMoving && mMain.isSpawning) {
			mTimer += pSecondsElapsed;
			if (mTimer >= GC.SPAWN_TIMER) {
				// The shared interval drops by 0.75 s per wave while it is above 6 s; because the
				// check comes before the subtraction, it can end slightly below 6.
				if (GC.SPAWN_TIMER > MIN_SPAWN_TIME) {
					GC.SPAWN_TIMER -= SPAWN_TIME_DECREMENT;
				}
				mTimer = 0.0f;
				multipleSpawnCars();
			}
		}
	}

	private void spawnEnemy() {
		BaseEnemyCar tempCar = mPoolList.get(0).getItem();
		tempCar.onObtainItem(MathUtils.random(GC.MIN_COL, GC.MAX_COL), 0);
		mCollisionList.add(tempCar);
	}

	private void multipleSpawnCars() {
		spawnCount++;
		// spawnCount starts at 2, rises once per wave and is capped at 12, and the wave size is
		// spawnCount/3, so waves 1 to 10 hold 1,1,1,2,2,2,3,3,3,4 cars and every later wave holds
		// 4.
		spawnCount= spawnCount<=MAX_CARS*CARSPAWN_INCDIFF?spawnCount:MAX_CARS*CARSPAWN_INCDIFF;
		for (int i = 0; i < spawnCount/CARSPAWN_INCDIFF; i++) {
			BaseEnemyCar tempCar = mPoolList.get(getCar(mMain.mDistance)).getItem();
			// Each car in a wave gets a second argument 3.5 larger than the one before it: 0, 3.5,
			// 7 and so on.
			tempCar.onObtainItem(MathUtils.random(GC.MIN_COL, GC.MAX_COL), i * 3.5f);
			mCollisionList.add(tempCar);
		}

	}

	/**
	 * Distance bands set two thresholds for a roll of 0..100: type 2 below prob0, type 1 below
	 * prob1, otherwise type 0. Below 500 the result is always 0. At 1500, a roll of 20 gives type
	 * 1. The result indexes mPoolList, so at least three pools must exist.
	 */
	private int getCar(float pDistance) {
		int randCar = 0;
		if (pDistance < 1000) {
			int rand = MathUtils.random(0, 100);
			prob0 = 5;
			prob1 = 15;
			randCar = (pDistance < 500) ? 0 : getIdFromRange(rand);
		} else if (pDistance < 2000) {
			int rand = MathUtils.random(0, 100);
			prob0 = 15;
			prob1 = 35;
			randCar = getIdFromRange(rand);
		} else if (pDistance < 4000) {
			int rand = MathUtils.random(0, 100);
			prob0 = 25;
			prob1 = 50;
			randCar = getIdFromRange(rand);
		} else {
			int rand = MathUtils.random(0, 100);
			prob0 = 40;
			prob1 = 60;
			randCar = getIdFromRange(rand);
		}
		return randCar;
	}

	/**
	 * Written by getCar just before getIdFromRange reads them.
	 */
	int prob0, prob1;

	private int getIdFromRange(int pNum) {
		return pNum < prob0 ? 2 : (pNum < prob1 ? 1 : 0);
	}

	private void initPool() {
		mPoolList = new ArrayList<EnemyCarPool>();
		for (int i = 0; i < GC.TOTAL_ENEMYCARS; i++)
			mPoolList.add(new EnemyCarPool(getCarList(i)));
	}

	private ArrayList<BaseEnemyCar> getCarList(int pType) {
		ArrayList<BaseEnemyCar> tempList = new ArrayList<BaseEnemyCar>();
		for (int i = 0; i < POOL_SIZE; i++) {
			BaseEnemyCar c1 = new BaseEnemyCar(mMain, mPlayerCar, pType, 0, 0);
			c1.setRecycleListener(this);
			attachChild(c1);
			tempList.add(c1);
		}
		return tempList;
	}

	/**
	 * Returns the first listed car whose collider overlaps the player's, or null if none does.
	 */
	public BaseEnemyCar isCollidingWithCar(PlayerCar pCar) {
		BaseEnemyCar temp = null;
		for (int i = 0; i < mCollisionList.size(); i++) {
			if (pCar.getCollider().collidesWith(mCollisionList.get(i).getCollider())) {
				temp = mCollisionList.get(i);
				break;
			}
		}
		return temp;
	}

	public void slowDownCars() {
		for (int i = 0; i < mCollisionList.size(); i++) {
			mCollisionList.get(i).setSlowDown(true);
		}
	}

	public ArrayList<BaseEnemyCar> getCollisionList() {
		return mCollisionList;
	}

	@Override
	public void onCarRecycled(BaseEnemyCar pCar) {
		// remove from array list
		mCollisionList.remove(pCar);
	}
}
