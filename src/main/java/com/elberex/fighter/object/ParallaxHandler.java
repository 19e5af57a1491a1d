/*
 * Holds one parallax background sprite, made from the texture manager's parallax region and
 * attached as a child at the origin. The constructor calls init, so the sprite exists as soon as
 * the handler is built, and the entity moves with whatever it is attached to.
 */
package com.elberex.fighter.object;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.util.ExtSprite;

import java.util.ArrayList;

import org.andengine.entity.Entity;

public class ParallaxHandler extends Entity {
	
	// Arguments
	
	private MainActivity mMain;
	
	// Constants
	
	private final float P1_SPEED = 250f;
	
	// Objects
	
	private ArrayList<ExtSprite> mBackgrounds;
	
	private ExtSprite mP1Sprite;
	
	public ParallaxHandler(MainActivity pMain) {
		super(0, 0);
		mMain = pMain;
		init();
	}
	
	private void init() {
		mP1Sprite = new ExtSprite(mMain, 0f, 0f, mMain.getMTextureManager().mRFParallaxTextureRegion);
		attachChild(mP1Sprite);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		mP1Sprite.getTextureRegion().getTextureY();
		
	}
	
}
