// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends SingleValueModifier {
	public ScaleModifier(float pDuration, float pFrom, float pTo) {
		super(pDuration, pFrom, pTo, null, null);
	}

	@Override
	protected void setValue(IEntity pItem, float pValue) {
		pItem.setScale(pValue);
	}
}
