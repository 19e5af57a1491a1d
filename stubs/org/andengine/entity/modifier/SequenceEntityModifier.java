// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifiers in turn; time left over by one goes on to the next. */
public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrent;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		super(0, null, null);
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		while (mCurrent < mModifiers.length) {
			used += mModifiers[mCurrent].onUpdate(pSecondsElapsed - used, pItem);
			if (!mModifiers[mCurrent].isFinished()) {
				return used;
			}
			mCurrent++;
		}
		return used;
	}

	@Override
	protected void onValue(IEntity pItem, float pPercentage) {
	}

	@Override
	public boolean isFinished() {
		return mCurrent >= mModifiers.length;
	}

	@Override
	public void reset() {
		mCurrent = 0;
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
