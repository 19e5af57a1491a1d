// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends SingleValueModifier {
	public MoveXModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
		super(pDuration, pFrom, pTo, pListener, null);
	}

	public MoveXModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener, IEaseFunction pEase) {
		super(pDuration, pFrom, pTo, pListener, pEase);
	}

	@Override
	protected void setValue(IEntity pItem, float pValue) {
		pItem.setX(pValue);
	}
}
