// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

/**
 * A node of the scene graph. Each update runs its modifiers, update handlers and children, unless
 * it ignores updates; lists are run from a copy, so they may change while they run.
 */
public class Entity implements IEntity {
	private float mX, mY, mRotation, mScaleX = 1, mScaleY = 1;
	private float mRotationCenterX, mRotationCenterY, mScaleCenterX, mScaleCenterY;
	private final Color mColor = new Color(1, 1, 1, 1);
	private boolean mVisible = true, mIgnoreUpdate;
	private int mZIndex;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	@Override public void setX(float pX) { mX = pX; }
	@Override public void setY(float pY) { mY = pY; }

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getRotation() { return mRotation; }
	@Override public void setRotation(float pRotation) { mRotation = pRotation; }

	public void setRotationCenter(float pX, float pY) {
		mRotationCenterX = pX;
		mRotationCenterY = pY;
	}

	@Override
	public void setScale(float pScale) {
		mScaleX = mScaleY = pScale;
	}

	public void setScaleCenter(float pX, float pY) {
		mScaleCenterX = pX;
		mScaleCenterY = pY;
	}

	public Color getColor() { return mColor; }
	public float getAlpha() { return mColor.getAlpha(); }

	@Override
	public void setAlpha(float pAlpha) {
		mColor.set(mColor.getRed(), mColor.getGreen(), mColor.getBlue(), pAlpha);
	}

	@Override
	public void setColor(float pRed, float pGreen, float pBlue) {
		mColor.set(pRed, pGreen, pBlue, mColor.getAlpha());
	}

	public void setColor(Color pColor) {
		mColor.set(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
	}

	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	public void setIgnoreUpdate(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
	public void setZIndex(int pZIndex) { mZIndex = pZIndex; }
	@Override public IEntity getParent() { return mParent; }

	@Override
	public void attachChild(IEntity pEntity) {
		// There is no check for an existing parent, so an entity attached twice is listed twice,
		// while AndEngine throws IllegalStateException when the child already has a parent.
		mChildren.add(pEntity);
		((Entity) pEntity).mParent = this;
	}

	public boolean detachChild(IEntity pEntity) {
		((Entity) pEntity).mParent = null;
		return mChildren.remove(pEntity);
	}

	@Override
	public boolean detachSelf() {
		return mParent != null && ((Entity) mParent).detachChild(this);
	}

	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }

	public void registerEntityModifier(IEntityModifier pModifier) { mEntityModifiers.add(pModifier); }
	public void clearEntityModifiers() { mEntityModifiers.clear(); }
	public int getEntityModifierCount() { return mEntityModifiers.size(); }
	public void registerUpdateHandler(IUpdateHandler pHandler) { mUpdateHandlers.add(pHandler); }
	public boolean unregisterUpdateHandler(IUpdateHandler pHandler) { return mUpdateHandlers.remove(pHandler); }

	/** Parent-local position of a point given in this entity's own coordinates (scale, then move). */
	public float[] convertLocalToParentCoordinates(float pX, float pY) {
		// Rotation and its centre are left out here, while AndEngine's transform also rotates the
		// point about the rotation centre.
		return new float[] { mX + mScaleCenterX + (pX - mScaleCenterX) * mScaleX,
				mY + mScaleCenterY + (pY - mScaleCenterY) * mScaleY };
	}

	@Override
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		final float[] point = convertLocalToParentCoordinates(pX, pY);
		return mParent == null ? point : mParent.convertLocalToSceneCoordinates(point[0], point[1]);
	}

	public final void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (IEntity child : new ArrayList<IEntity>(mChildren)) {
			((Entity) child).onUpdate(pSecondsElapsed);
		}
	}

	/** The draw pass: nothing is drawn, visible children are visited. */
	public void onDraw(Camera pCamera) {
		if (mVisible) {
			for (IEntity child : new ArrayList<IEntity>(mChildren)) {
				((Entity) child).onDraw(pCamera);
			}
		}
	}
}
