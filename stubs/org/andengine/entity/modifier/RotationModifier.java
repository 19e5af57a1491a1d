// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends SingleValueModifier {
	public RotationModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
		super(pDuration, pFrom, pTo, pListener, null);
	}

	@Override
	protected void setValue(IEntity pItem, float pValue) {
		pItem.setRotation(pValue);
	}
}
