/*
 * Callback that receives an enemy car when that car is recycled.
 */
package com.elberex.fighter.constant;

import com.elberex.fighter.object.BaseEnemyCar;

public interface IOnCarRecycleListener
{
	public void onCarRecycled(BaseEnemyCar pEnemyCar);
}
