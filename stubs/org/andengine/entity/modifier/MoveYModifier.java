// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends SingleValueModifier {
	public MoveYModifier(float pDuration, float pFrom, float pTo) {
		super(pDuration, pFrom, pTo, null, null);
	}

	public MoveYModifier(float pDuration, float pFrom, float pTo, IEaseFunction pEase) {
		super(pDuration, pFrom, pTo, null, pEase);
	}

	@Override
	protected void setValue(IEntity pItem, float pValue) {
		pItem.setY(pValue);
	}
}
