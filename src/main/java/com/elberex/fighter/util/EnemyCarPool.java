/*
 * Hands out cars from a fixed list in round-robin order; the counter is taken modulo the list
 * size, so a 15-car pool returns items 0..14 and then starts again at 0.
 */
package com.elberex.fighter.util;

import com.elberex.fighter.object.BaseEnemyCar;

import java.util.ArrayList;

public class EnemyCarPool {

	private int _counter;
	private ArrayList<BaseEnemyCar> _carList;
	private int _poolSize;

	public EnemyCarPool(ArrayList<BaseEnemyCar> pList) {
		_carList = pList;
		_poolSize = pList.size();
	}

	public BaseEnemyCar getItem() {
		BaseEnemyCar tempSprite = _carList.get((_counter % _poolSize));
		_counter++;
		return tempSprite;
	}

}
