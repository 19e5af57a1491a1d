/*
 * Covers the screen with black at 70% opacity and shows a centred countdown. startAnim chains four
 * fades on the text: "3", "2" and "1" last 1.1 s each, then "GO!" lasts 0.55 s. The end of each
 * fade sets the next label and plays its sound. The last fade sets the main activity's isMoving
 * flag, which lets the player steer and pickups fall, and then starts the music and removes the
 * overlay.
 */
package com.elberex.fighter.object;

import android.opengl.GLES20;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;
import com.elberex.fighter.manager.MSoundManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class ReadySteady extends Rectangle {
	
	// Arguments
	
	private MainActivity mMain;
	
	// Objects
	
	private Text mText;
	
	// Constants
	
	private float ALPHA_TIME = 1.1f;
	private float BASE_ALPHA = 0.7f;
	
	public ReadySteady(MainActivity pMain, float pX, float pY) {
		super(pX, pY, GC.CAMERA_WIDTH, GC.CAMERA_HEIGHT, pMain.getVertexBufferObjectManager());
		mMain = pMain;
		setColor(Color.BLACK);
		setAlpha(BASE_ALPHA);
		init();
	}
	
	private void init() {
		// The text is created with three characters so its buffer can later hold "GO!"; it is set
		// to "3" right after.
		mText = new Text(0, 0, mMain.getMFontManager().mBigFont, "999", mMain.getVertexBufferObjectManager());
		mText.setText("3");
		// Alpha blending is needed for the fades to show on the text.
		mText.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mText.setAlpha(0);
		mText.setScale(2);
		mText.setPosition(GC.CAMERA_WIDTH / 2f - mText.getWidth() / 2f, GC.CAMERA_HEIGHT / 2f - mText.getHeight() / 2f);
		attachChild(mText);
	}
	
	public void startAnim() {
		mMain.getMSoundManager().playSound(MSoundManager.BEEP);
		mText.registerEntityModifier(new SequenceEntityModifier(
				new AlphaModifier(ALPHA_TIME, 1, 0, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) { }
			
			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
				mText.setText("2");
				mMain.getMSoundManager().playSound(MSoundManager.BEEP);
			}
		}), new AlphaModifier(ALPHA_TIME, 1, 0, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) { }
			
			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
				mText.setText("1");
				mMain.getMSoundManager().playSound(MSoundManager.BEEP);
			}
		}), new AlphaModifier(ALPHA_TIME, 1, 0, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) { }
			
			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
				mMain.getMSoundManager().playSound(MSoundManager.START, 0.1f);
				mText.setText("GO!");
				// "GO!" is wider than a single digit, so the text is centred again after the
				// change.
				mText.setPosition(GC.CAMERA_WIDTH / 2f - mText.getWidth() / 2f, GC.CAMERA_HEIGHT / 2f - mText.getHeight() / 2f);
			}
		}), new AlphaModifier(ALPHA_TIME / 2, 1, 0, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) { }
			
			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
				mMain.isMoving = true;
				// Detaching runs on the update thread so the overlay is not removed while its own
				// modifier is still running.
				mMain.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						mMain.getMSoundManager().playMusic(MSoundManager.BG_MUSIC);
						detachSelf();
					}
				});
			}
		})));
	}
	
}
