/*
 * Shows a loading screen made of a LOADING.. label, four coloured bars that fade in one after
 * another, and a Transition aimed at the menu scene. The constructor builds everything in
 * loadSplash, and a one-second delay then starts rectAnimationn. Its nested modifier callbacks
 * form the whole sequence. Resource loading is triggered from inside that chain, so no other code
 * in the class calls it.
 */
package com.elberex.fighter.view;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;
import com.elberex.fighter.effect.Transition;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class SceneSplash extends Scene
{
	MainActivity mMain;
	Text mLoadingText;
	
	Transition mTransition;
	ArrayList<Rectangle> mRectList;
	
	
	public SceneSplash(MainActivity pContext)
	{
		mMain = pContext;
		loadSplash();
	}


	public void loadSplash()
	{ 	
		
		
		// Marks the splash as the current scene in the shared GC state before anything is drawn.
		GC.currentScene = GC.SceneType.SPLASH;
		
		mLoadingText =  new Text(0, 0,mMain.getMFontManager().mScoreFont, "LOADING..", mMain.getVertexBufferObjectManager());
		// The label is centred horizontally, with its bottom edge 20 units above the vertical
		// centre where the bars sit.
		mLoadingText.setPosition(GC.CAMERA_WIDTH/2-mLoadingText.getWidth()/2, GC.CAMERA_HEIGHT/2-mLoadingText.getHeight()-20);
		attachChild(mLoadingText);
		
		
		mRectList = new ArrayList<Rectangle>();
		// The bars are 80 wide at x = 50 + i*100, giving 50, 150, 250 and 350 with 20-unit gaps;
		// GC.COLORS.mColors needs at least four entries.
		for ( int i = 0; i < 4; i++)
		{
			Rectangle rect = new Rectangle(0, 0, 80,20, mMain.getVertexBufferObjectManager());
			rect.setPosition(50+(i*100), GC.CAMERA_HEIGHT/2-rect.getHeight()/2);
			rect.setColor(GC.COLORS.mColors[i]);
			// The bars start invisible; rectAnimationn fades each one to full alpha.
			rect.setAlpha(0);
			attachChild(rect);
			mRectList.add(rect);
		}
		
		
		
		mTransition = new Transition(mMain, GC.SceneType.MENU, GC.TRANS_IN, Color.BLACK, 0,0);
		// Attached last, so it draws above the label and the bars.
		attachChild(mTransition);
		
		
		// This runs on the scene's own modifier list, so the bar sequence starts one second after
		// the scene begins updating.
		registerEntityModifier(new DelayModifier(1f, new IEntityModifier.IEntityModifierListener(){

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				rectAnimationn();				
			}
			
		}));
		
	}
	
	
	// Fades the loading bars in one by one; resources load while the last one
	// fades, then the transition to the menu starts.
	public void rectAnimationn()
	{
		
		// Each 0.375 s fade registers the next bar's fade only when it finishes, so the four take
		// 1.5 s in all. The chain relies on mRectList holding at least four bars.
		mRectList.get(0).registerEntityModifier(new AlphaModifier(0.375f, 0, 1, new IEntityModifier.IEntityModifierListener(){

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				mRectList.get(1).registerEntityModifier(new AlphaModifier(0.375f, 0, 1, new IEntityModifier.IEntityModifierListener(){

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						mRectList.get(2).registerEntityModifier(new AlphaModifier(0.375f, 0, 1, new IEntityModifier.IEntityModifierListener(){

							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
								
							}

							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {
								mRectList.get(3).registerEntityModifier(new AlphaModifier(0.375f, 0, 1, new IEntityModifier.IEntityModifierListener(){

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										// Called when the fourth fade starts, not when it ends.
										mMain.loadResources();
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										// The transition starts in this delay's start callback, so
										// it begins right after the last fade; the one-second
										// delay itself ends with no action.
										registerEntityModifier(new DelayModifier(1f, new IEntityModifier.IEntityModifierListener(){

											@Override
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												mTransition.animatedeath();
											}

											@Override
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												
											}
											
										}));
										
						
									}
									
								}));
							}
							
						}));
					}
					
				}));
			}
			
		}));
		
	}

	
}
