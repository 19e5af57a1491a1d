// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.color.Color;

public class ColorModifier extends EntityModifier {
	private final Color mFrom, mTo;

	public ColorModifier(float pDuration, Color pFrom, Color pTo) {
		super(pDuration, null, null);
		mFrom = pFrom;
		mTo = pTo;
	}

	@Override
	protected void onValue(IEntity pItem, float p) {
		pItem.setColor(mFrom.getRed() + (mTo.getRed() - mFrom.getRed()) * p,
				mFrom.getGreen() + (mTo.getGreen() - mFrom.getGreen()) * p,
				mFrom.getBlue() + (mTo.getBlue() - mFrom.getBlue()) * p);
	}
}
