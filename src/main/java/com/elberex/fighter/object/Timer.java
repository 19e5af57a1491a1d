/*
 * Draws a vertical gauge: a black frame with a bar inset 3 px on each side. setBarTime scales the
 * bar's height by a fraction and picks its colour. The whole gauge is turned 180 degrees, so a
 * shrinking bar appears to drain toward the bottom.
 */
package com.elberex.fighter.object;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.color.Color;

public class Timer extends Rectangle {
	
	private float mInitBarSize;
	
    private Rectangle mBar;
    
	public Timer(MainActivity pMain, float pWidth, float pHeight, float pX, float pY) {
		super(pX, pY, pWidth, pHeight, pMain.getVertexBufferObjectManager());
		mBar = new Rectangle(0, 0, pWidth - 6, pHeight - 6, pMain.getVertexBufferObjectManager());
		mBar.setPosition(getWidth() / 2f - mBar.getWidth() / 2f, getHeight() / 2f - mBar.getHeight() / 2f);
		mBar.setColor(GC.COLORS.EASY);
		attachChild(mBar);
		setColor(Color.BLACK);
		mInitBarSize = mBar.getHeight();
		setRotation(getRotation() - 180);
	}
	
	public void setBarTime(float pPercent) {
		mBar.setHeight(mInitBarSize * pPercent);
		
		// Above 0.5 the bar uses the EASY colour, between 0.2 and 0.5 orange, and below 0.2 red;
		// 0.35 gives 35% height in orange. Exactly 0.5 or 0.2 matches no branch, so the bar keeps
		// its previous colour.
		if (pPercent > 0.5f) {
			mBar.setColor(GC.COLORS.EASY);
		} else if (pPercent < 0.5f && pPercent > 0.2f) {
			mBar.setColor(GC.COLORS.ORANGE);
		} else if (pPercent < 0.2f) {
			mBar.setColor(Color.RED);
		}
	}
	
	public void setBarColor(Color pColor) { mBar.setColor(pColor); }
	public Color getBarColor() { return mBar.getColor(); }
	
}
