// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration, null, null);
	}

	public DelayModifier(float pDuration, IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
	}

	@Override
	protected void onValue(IEntity pItem, float pPercentage) {
	}
}
