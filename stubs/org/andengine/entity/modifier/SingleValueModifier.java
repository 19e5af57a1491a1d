// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** A value from pFrom to pTo over the duration, handed to setValue. */
public abstract class SingleValueModifier extends EntityModifier {
	private final float mFrom, mTo;

	protected SingleValueModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener, IEaseFunction pEase) {
		super(pDuration, pListener, pEase);
		mFrom = pFrom;
		mTo = pTo;
	}

	@Override
	protected void onValue(IEntity pItem, float pPercentage) {
		setValue(pItem, mFrom + (mTo - mFrom) * pPercentage);
	}

	protected abstract void setValue(IEntity pItem, float pValue);
}
