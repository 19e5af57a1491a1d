// Stand-in for AndEngine (org.andengine): only what the game calls, no GL, no sound output.
package org.andengine.util.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color RED = new Color(1, 0, 0);
	private float mRed, mGreen, mBlue, mAlpha;

	public Color(float pRed, float pGreen, float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
		set(pRed, pGreen, pBlue, pAlpha);
	}

	/**
	 * Stores the four channels as given, whereas AndEngine's Color also updates its packed colour
	 * values on each set.
	 */
	public void set(float pRed, float pGreen, float pBlue, float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public float getRed() { return mRed; }
	public float getGreen() { return mGreen; }
	public float getBlue() { return mBlue; }
	public float getAlpha() { return mAlpha; }

	@Override
	public boolean equals(Object pOther) {
		return pOther instanceof Color && ((Color) pOther).mRed == mRed && ((Color) pOther).mGreen == mGreen
				&& ((Color) pOther).mBlue == mBlue && ((Color) pOther).mAlpha == mAlpha;
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(new float[] { mRed, mGreen, mBlue, mAlpha });
	}
}
