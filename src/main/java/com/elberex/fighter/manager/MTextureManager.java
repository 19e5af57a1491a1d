/*
 * Loads PNG images from the "gfx/" assets into engine textures and keeps the resulting regions in
 * public fields for other code to draw. Each helper builds a separate BitmapTexture per image,
 * loads it through the engine's texture manager, and wraps the whole texture as one region, or as
 * a grid of tiles for the tiled variant. loadGameTextures fills the button, background, bar and
 * car fields through these helpers, so it must run before those fields are read. A failed asset
 * load is printed and leaves that field null.
 */
package com.elberex.fighter.manager;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class MTextureManager {
	private static final String ASSET_PATH="gfx/";
	protected MainActivity mMain;

	//Buttons
	public ITextureRegion mPauseTextureRegion,mTimeButtonTextureRegion,mPlayButtonTextureRegion,mSoundButtonTextureRegion,mHowToButtonTextureRegion,mHighScoreButtonTextureRegion,mAboutButtonTextureRegion,mBtnGarageTextureRegion,mHomeButtonTextureRegion,mBtnCoinsTextureRegion,mBtnUpgradeTextureRegion; 
	
	//Cars
	public ITextureRegion[] mRFEnemyCarTextureRegion;
	/**
	 * Regions for the player car, coins and fuel; each is null if its asset failed to load.
	 */
	public ITextureRegion mRFPlayerCarTextureRegion,mCoinTextureRegion,mFuelTextureRegion;
	
	public ITextureRegion mBGTextureRegion,mmBgTextureRegion,mGarageBgTextureRegion;
	public ITextureRegion mRFParallaxTextureRegion,logoTextureRegion;
	public ITextureRegion mPointerTextureRegion, mTitleTextureRegion;
	public ITextureRegion mBarFullTextureRegion,mBarEmptyTextureRegion;
	public ITextureRegion mOverlayTextureRegion,mFrameTextureRegion;
	public ITextureRegion mParallaxTextureRegion,mEasyButtonTextureRegion,mMediumButtonTextureRegion,mHardButtonTextureRegion,mArcadeButtonTextureRegion;
	public ITextureRegion mTimerCrossTextureRegion;

	public ITiledTextureRegion btnSoundOnTR;
	

	public MTextureManager(MainActivity pMain){
		this.mMain=pMain;
	}
	
	public void loadGameTextures(){
		mCoinTextureRegion = getTextureRegion(ASSET_PATH + "coin.png");
		mBGTextureRegion = getTextureRegion(ASSET_PATH + "background.png");
		
		//Textures
		mPauseTextureRegion = getTextureRegion(ASSET_PATH + "btnPause.png");
		mPlayButtonTextureRegion = getTextureRegion(ASSET_PATH + "btnPlay.png");
		mSoundButtonTextureRegion = getTextureRegion(ASSET_PATH + "btnSound.png");
		mHowToButtonTextureRegion = getTextureRegion(ASSET_PATH + "btnHowTo.png");
		mHighScoreButtonTextureRegion = getTextureRegion(ASSET_PATH + "btnHighScore.png");
		mAboutButtonTextureRegion = getTextureRegion(ASSET_PATH + "btnAbout.png");
		mBtnGarageTextureRegion  = getTextureRegion(ASSET_PATH + "btnGarage.png");
		mHomeButtonTextureRegion = getTextureRegion(ASSET_PATH + "btnHome.png");
		mBtnCoinsTextureRegion = getTextureRegion(ASSET_PATH + "btnCoins.png");
		mBtnUpgradeTextureRegion = getTextureRegion(ASSET_PATH + "btnUpgrade.png");
		
		mGarageBgTextureRegion = getTextureRegion(ASSET_PATH + "garageBg.png");
		
		//Bars
		mBarFullTextureRegion = getTextureRegion(ASSET_PATH + "bar_full.png");
		mBarEmptyTextureRegion = getTextureRegion(ASSET_PATH + "bar_empty.png");
		
		//Racing Fighter
		mRFParallaxTextureRegion = getTextureRegion(ASSET_PATH + "parallax_back.png");
		mRFPlayerCarTextureRegion = getTextureRegion(ASSET_PATH + "playercar.png");
		mFuelTextureRegion = getTextureRegion(ASSET_PATH + "fuel.png");
		// One region per enemy car, read from ecar0.png up to ecar(N-1).png, where N is
		// GC.TOTAL_ENEMYCARS; with N of 3 that is ecar0 to ecar2.
		mRFEnemyCarTextureRegion = new ITextureRegion[GC.TOTAL_ENEMYCARS];
		
		for(int i=0;i<mRFEnemyCarTextureRegion.length;i++)
			mRFEnemyCarTextureRegion[i] = getTextureRegion(ASSET_PATH + "ecar" + i + ".png");
	}
	public ITextureRegion getTextureRegion(final String path){
		BitmapTexture mTexture;
		TextureRegion mTextureRegion = null;
		try {
			// The anonymous opener captures the final path and opens the asset on demand; an
			// IOException is printed and the method returns null instead of a region.
			mTexture = new BitmapTexture(
					mMain.getTextureManager(), new IInputStreamOpener() 
					{
						@Override
						public InputStream open() throws IOException {
							return mMain.getAssets().open(path);
						}
					}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mTexture.load();
			// The region covers the whole texture, so its size equals the image size.
			mTextureRegion = TextureRegionFactory.extractFromTexture(mTexture);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return mTextureRegion;
	}
	
	/**
	 * Same as the one-argument version, but the caller chooses the filtering and alpha options
	 * instead of getting BILINEAR_PREMULTIPLYALPHA.
	 */
	public ITextureRegion getTextureRegion(final String path,TextureOptions textureOptions){
		BitmapTexture mTexture;
		TextureRegion mTextureRegion = null;
		try {
			mTexture = new BitmapTexture(
					mMain.getTextureManager(), new IInputStreamOpener() 
					{
						@Override
						public InputStream open() throws IOException {
							return mMain.getAssets().open(path);
						}
					}, textureOptions);
			mTexture.load();
			mTextureRegion = TextureRegionFactory.extractFromTexture(mTexture);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return mTextureRegion;
	}
	
	
	public ITiledTextureRegion getTiledTextureRegion(final String path,int pTileRows,int pTileColumns){
		BitmapTexture mTexture;
		TiledTextureRegion mTiledTextureRegion = null;
		try {
			mTexture = new BitmapTexture(
					mMain.getTextureManager(), new IInputStreamOpener() 
					{
						@Override
						public InputStream open() throws IOException {
							return mMain.getAssets().open(path);
						}
					}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mTexture.load();
			// The engine method takes columns before rows, the reverse of this method's
			// parameters; a sheet of 2 rows and 3 columns yields 6 tiles.
			mTiledTextureRegion = TextureRegionFactory.extractTiledFromTexture(mTexture, pTileColumns, pTileRows);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return mTiledTextureRegion;
	}
	
}
