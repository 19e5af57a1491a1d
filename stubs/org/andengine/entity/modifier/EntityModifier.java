// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Runs over its duration: started on its first update, then onValue with the eased share of the
 * change each update, finished once at the end (listener called).
 */
public abstract class EntityModifier implements IEntityModifier {
	protected final float mDuration;
	private final IEntityModifierListener mListener;
	private final IEaseFunction mEase;
	private float mElapsed;
	private boolean mStarted, mFinished, mAutoUnregister = true;

	protected EntityModifier(float pDuration, IEntityModifierListener pListener, IEaseFunction pEase) {
		mDuration = pDuration;
		mListener = pListener;
		mEase = pEase == null ? IEaseFunction.LINEAR : pEase;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		final float used = Math.min(pSecondsElapsed, mDuration - mElapsed);
		mElapsed += used;
		onValue(pItem, mDuration <= 0 ? 1 : mEase.getPercentage(mElapsed, mDuration));
		if (mElapsed >= mDuration) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	protected abstract void onValue(IEntity pItem, float pPercentage);

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public boolean isAutoUnregisterWhenFinished() {
		return mAutoUnregister;
	}

	@Override
	public void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished) {
		mAutoUnregister = pAutoUnregisterWhenFinished;
	}

	@Override
	public void reset() {
		mElapsed = 0;
		mStarted = mFinished = false;
	}
}
