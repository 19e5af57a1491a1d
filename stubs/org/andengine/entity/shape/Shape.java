// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;

/** An entity with a size; collisions compare the scene rectangles of two shapes. */
public abstract class Shape extends Entity {
	private float mWidth, mHeight;

	protected Shape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		setRotationCenter(pWidth / 2, pHeight / 2);
		setScaleCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setWidth(float pWidth) { mWidth = pWidth; }
	public void setHeight(float pHeight) { mHeight = pHeight; }

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
	}

	public void setCullingEnabled(boolean pCullingEnabled) {
	}

	/** Scene rectangle: left, top, right, bottom. */
	public float[] getSceneRectangle() {
		final float[] topLeft = convertLocalToSceneCoordinates(0, 0);
		final float[] bottomRight = convertLocalToSceneCoordinates(mWidth, mHeight);
		return new float[] { topLeft[0], topLeft[1], bottomRight[0], bottomRight[1] };
	}

	public boolean contains(float pSceneX, float pSceneY) {
		final float[] r = getSceneRectangle();
		return pSceneX >= r[0] && pSceneX <= r[2] && pSceneY >= r[1] && pSceneY <= r[3];
	}

	public boolean collidesWith(Shape pOther) {
		final float[] a = getSceneRectangle();
		final float[] b = pOther.getSceneRectangle();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}
}
