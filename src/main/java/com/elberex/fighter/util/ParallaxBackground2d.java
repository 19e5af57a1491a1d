package com.elberex.fighter.util;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.shape.Shape;

/**
 * Background that scrolls its entities along x and y. Each entity's shape is drawn at the parallax
 * value times its factor, wrapped by the shape's size, and repeated over the camera along the axes
 * that repeat.
 */
public class ParallaxBackground2d extends Background {

	private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();
	private float mParallaxValueX, mParallaxValueY;

	public ParallaxBackground2d(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(ParallaxBackground2dEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	public void offsetParallaxValue(float pX, float pY) {
		mParallaxValueX += pX;
		mParallaxValueY += pY;
	}

	@Override
	public void onDraw(Camera pCamera) {
		super.onDraw(pCamera);
		for (ParallaxBackground2dEntity entity : mParallaxEntities) {
			entity.onDraw(pCamera, mParallaxValueX, mParallaxValueY);
		}
	}

	public static class ParallaxBackground2dEntity {

		private final float mFactorX, mFactorY;
		private final Shape mShape;
		private final boolean mRepeatX, mRepeatY;

		public ParallaxBackground2dEntity(float pFactorX, float pFactorY, Shape pShape, boolean pRepeatX, boolean pRepeatY) {
			mFactorX = pFactorX;
			mFactorY = pFactorY;
			mShape = pShape;
			mRepeatX = pRepeatX;
			mRepeatY = pRepeatY;
		}

		public void onDraw(Camera pCamera, float pParallaxValueX, float pParallaxValueY) {
			final float width = mShape.getWidth();
			final float height = mShape.getHeight();
			// Wrapped into (-size, 0], so the first copy starts at or left of / above the camera.
			float startX = (pParallaxValueX * mFactorX) % width;
			float startY = (pParallaxValueY * mFactorY) % height;
			if (startX > 0) {
				startX -= width;
			}
			if (startY > 0) {
				startY -= height;
			}
			for (float y = startY; y < pCamera.getHeight(); y += height) {
				for (float x = startX; x < pCamera.getWidth(); x += width) {
					mShape.setPosition(x, y);
					mShape.onDraw(pCamera);
					if (!mRepeatX || width <= 0) {
						break;
					}
				}
				if (!mRepeatY || height <= 0) {
					break;
				}
			}
		}
	}
}
