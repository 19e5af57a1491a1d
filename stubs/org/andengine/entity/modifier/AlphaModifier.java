// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends SingleValueModifier {
	public AlphaModifier(float pDuration, float pFrom, float pTo) {
		super(pDuration, pFrom, pTo, null, null);
	}

	public AlphaModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
		super(pDuration, pFrom, pTo, pListener, null);
	}

	@Override
	protected void setValue(IEntity pItem, float pValue) {
		pItem.setAlpha(pValue);
	}
}
