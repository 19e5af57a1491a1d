// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Repeats its modifier forever. */
public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(IEntityModifier pModifier) {
		super(0, null, null);
		mModifier = pModifier;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = mModifier.onUpdate(pSecondsElapsed, pItem);
		while (mModifier.isFinished()) {
			mModifier.reset();
			final float step = mModifier.onUpdate(pSecondsElapsed - used, pItem);
			if (step <= 0) {
				break;
			}
			used += step;
		}
		return pSecondsElapsed;
	}

	@Override
	protected void onValue(IEntity pItem, float pPercentage) {
	}

	@Override
	public boolean isFinished() {
		return false;
	}
}
