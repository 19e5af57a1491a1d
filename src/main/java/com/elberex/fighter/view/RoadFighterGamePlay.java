/*
 * Runs one road-racing play session as a layered scene. The constructor fixes the order: upgrades
 * are set, menu music is paused and mMain.resetVariables is called, then the empty layer entities
 * are attached before init and setHUD fill them by index, so setLayers must run first. Every
 * frame, onManagedUpdate acts only while mMain.isMoving is set. In that state it drains fuel and
 * builds up scroll speed, or lets speed decay while mMain.isSlowDown holds. It then applies
 * power-up pickups, adds to mMain.mDistance and scrolls the background, and an empty tank switches
 * to the level-complete scene.
 */
package com.elberex.fighter.view;

import android.graphics.Typeface;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;
import com.elberex.fighter.manager.MSoundManager;
import com.elberex.fighter.object.PlayerCar;
import com.elberex.fighter.object.ReadySteady;
import com.elberex.fighter.object.Timer;
import com.elberex.fighter.util.CarMoveController;
import com.elberex.fighter.util.EnemySpawnHandler;
import com.elberex.fighter.util.MScene;
import com.elberex.fighter.util.ParallaxBackground2d;
import com.elberex.fighter.util.PowerUpSpawnHandler;
import com.elberex.fighter.util.Utils;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSCounter;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.color.Color;

public class RoadFighterGamePlay extends MScene {
	private MainActivity mMain;
	private final float PLAYER_Y=540.f;//Where the player car will be sitting
	private final float SLOWDOWN_FACTOR=0.99f;
	private float mParallaxSpeed=0.f;
	private EnemySpawnHandler mSpawnHandler;
	private ReadySteady mReadySteady;
	private CarMoveController mCarMoveController;
	private PlayerCar mPlayerCar;
	/**
	 * Each update adds mParallaxSpeed divided by this to mMain.mDistance; a speed of 12 adds 2
	 * distance units in that frame.
	 */
	private float DISTANCE_DIVIDER=6.f;
	private Text mTextDistance;
	//Time HUD
	private Timer mFuelTankUI;
	private final float FUEL_INITIAL=100;
	/**
	 * Fuel units lost per second of driving; from 100, a full tank lasts about 66.7 seconds
	 * without pickups or penalties.
	 */
	private final float FUEL_DECREMENT_STEP=1.5f;
	private float mCurrentFuel=FUEL_INITIAL;
	
	private PowerUpSpawnHandler mPowerUpSpawnHandler;
	//Scrolling background
	private ParallaxBackground2d mParallaxBackground;
	
	public RoadFighterGamePlay(MainActivity pMain) {
		super();
		GC.setUpgrades(pMain);
		
		mMain=pMain;
		mMain.getMSoundManager().pauseMusic(MSoundManager.MENU_MUSIC);
		mMain.resetVariables();
		setLayers();
		init();
		setHUD();
	}
	
	private void setLayers(){
		// One empty Entity per layer, so getChildByIndex with the GC.L_ constants finds them;
		// anything later attached to the scene itself, such as the countdown, comes after all
		// layers.
		for(int i=0;i<GC.RF_LAYERS;i++)attachChild(new Entity());
	}

	private void init(){
		
		mMain.pCarY=PLAYER_Y;
		
		mParallaxBackground = new ParallaxBackground2d(1, 1, 1);
		mParallaxBackground.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(-1, -5, new Sprite(0f,0f, mMain.getMTextureManager().mRFParallaxTextureRegion,
						mMain.getVertexBufferObjectManager()),true,true));
		setBackground(mParallaxBackground);
		
		mSpawnHandler=new EnemySpawnHandler(mMain, 0, 0);
		getChildByIndex(GC.L_ENEMY).attachChild(mSpawnHandler);
		
		mPowerUpSpawnHandler=new PowerUpSpawnHandler(mMain, 0, 0);
		getChildByIndex(GC.L_POWERUP).attachChild(mPowerUpSpawnHandler);
		
		mPlayerCar=new PlayerCar(mMain, mSpawnHandler, 0, 0);
		mPlayerCar.setPosition(GC.CAMERA_WIDTH/2-mPlayerCar.getWidth()/2, PLAYER_Y);
		getChildByIndex(GC.L_PLAYER).attachChild(mPlayerCar);
		
		mCarMoveController=new CarMoveController(mPlayerCar);
		setOnSceneTouchListener(mCarMoveController);
		
		mReadySteady=new ReadySteady(mMain, 0, 0);
		attachChild(mReadySteady);
		mReadySteady.startAnim();
	}
	
	private void setHUD(){
		mFuelTankUI=new Timer(mMain, 36, 120, 0, 0);
		mFuelTankUI.setPosition(27, GC.CAMERA_HEIGHT-mFuelTankUI.getHeight()*1.9f);
		getChildByIndex(GC.L_HUD).attachChild(mFuelTankUI);
		
		// The placeholder string is replaced straight away by setDistanceText at the end of this
		// method.
		mTextDistance=Utils.createText(mMain, this, "123456789");
		mTextDistance.setPosition(GC.CAMERA_WIDTH/2-mTextDistance.getWidth()/2, 20);
		getChildByIndex(GC.L_HUD).attachChild(mTextDistance);
		setDistanceText(((int)mMain.mDistance)+"");
	}
	private void setDistanceText(String txt){
		// The width changes with the digit count, so the text is recentred on every change.
		mTextDistance.setText(txt);
		mTextDistance.setX(GC.CAMERA_WIDTH/2-mTextDistance.getWidth()/2);
	}

	/**
	 * Fuel drains by 1.5 per second, so a 0.016 s frame removes 0.024. Speed grows by
	 * STEP_PARALLAXSPEED per second while at or below MAX_PARALLAXSPEED, so it can end up one step
	 * above the cap.
	 */
	@Override	
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mMain.isMoving) {
			// While slowing down, no fuel is drained and speed is instead multiplied by 0.99 each
			// frame, so 100 frames leave about 37% of it.
			if (mMain.isSlowDown == false) {
				
				mCurrentFuel-=FUEL_DECREMENT_STEP*pSecondsElapsed;
				
				if(mCurrentFuel<=0){ //no fuel
					mMain.getMSceneManager().setScene(GC.SceneType.LEVEL_COMPLETE);
					// Clearing isMoving stops all further fuel, distance and scroll changes in
					// this scene.
					mMain.isMoving = false;
				}
				else {//normal mode
					mFuelTankUI.setBarTime(mCurrentFuel/FUEL_INITIAL);
				}

				if (mParallaxSpeed <= GC.MAX_PARALLAXSPEED) {
					mParallaxSpeed += GC.STEP_PARALLAXSPEED * pSecondsElapsed;
				}

			}
			else mParallaxSpeed*=SLOWDOWN_FACTOR;//slowly slowing down
			
			// A pickup counts only while the power-up is visible; the refill is capped at
			// FUEL_INITIAL before the bar is redrawn as a 0 to 1 fraction.
			if(mPlayerCar.collidesWith(mPowerUpSpawnHandler.getPowerUp())&&mPowerUpSpawnHandler.getPowerUp().isVisible()){
				mPowerUpSpawnHandler.getPowerUp().onCollide();

				mCurrentFuel+=GC.FUEL_UPGRADE_VALUE;
				
				if(mCurrentFuel>FUEL_INITIAL)mCurrentFuel=FUEL_INITIAL;
				mFuelTankUI.setBarTime(mCurrentFuel/FUEL_INITIAL);
			}
			
			// Distance is added once per update rather than scaled by elapsed time.
			mMain.mDistance += mParallaxSpeed/DISTANCE_DIVIDER;
			setDistanceText(((int)mMain.mDistance)+"");
			
			mParallaxBackground.offsetParallaxValue(0.f, -mParallaxSpeed);
		}

	}
	
	/**
	 * Takes GC.FUEL_PENALIZATION_VALUE off the tank. A result below zero is set to 1 so the run
	 * does not end here; the next driving updates drain that unit in about 0.67 s at 1.5 per
	 * second.
	 */
	public void fuelPenalization(){
		mCurrentFuel-=GC.FUEL_PENALIZATION_VALUE;
		if(mCurrentFuel<0)mCurrentFuel=1;
		mFuelTankUI.setBarTime(mCurrentFuel/FUEL_INITIAL);
	}

	/**
	 * Builds a red 20-point bold font, registers an FPSCounter with the engine and attaches a text
	 * of up to 100 characters that rewrites its FPS reading every frame; any exception during
	 * setup is dropped.
	 */
	public void setFPSLogger(){
		try{
	        final Font mFont;
	        final BitmapTextureAtlas mFontTexture=new BitmapTextureAtlas(mMain.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	        mFont = new Font(mMain.getFontManager(), mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20f, true , Color.RED);
	        mFontTexture.load();
	        mFont.load();
	        final FPSCounter fpsCounter=new FPSCounter();
	        mMain.getEngine().registerUpdateHandler(fpsCounter);
	        final Text fpsText=new Text(170f, 3f, mFont, "FPS:", 100, mMain.getVertexBufferObjectManager()){
	        	@Override
	        	protected void onManagedUpdate(float pSecondsElapsed) {
	        		setText("FPS:"+fpsCounter.getFPS());
	        		super.onManagedUpdate(pSecondsElapsed);
	        	}
	        };
	        this.attachChild(fpsText);
		}catch(Exception e){}
}

	@Override
	public void refreshScene() {
		
	}

	
}
