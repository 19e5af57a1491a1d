/*
 * Sells upgrades for coins in a garage screen. initGarage draws the background and the coin
 * balance with its icon, then adds a menu child scene with three rows, one per upgrade index 0 to
 * 2. Each row holds a heading, an empty bar, a full bar cut to the stored level out of
 * TOTAL_POWER_STATE, and an upgrade button whose item ID is that index. A click passes the ID to
 * updateText, which spends GC.StoreData.Cost[id] coins, raises the stored level by one and redraws
 * the balance and that row's bar.
 */
package com.elberex.fighter.view;

import com.elberex.fighter.MainActivity;
import com.elberex.fighter.constant.GC;
import com.elberex.fighter.util.ExtSprite;
import com.elberex.fighter.util.MScene;
import com.elberex.fighter.util.Utils;

import java.util.ArrayList;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class SceneGarage extends MScene implements MenuScene.IOnMenuItemClickListener {

	private MainActivity mMain;	
	protected Sprite mBg;	
	Sprite mCoin;
	Text txtCoin;
	Text subHeading1;
	ArrayList<Text> mQuantityList;	
	/**
	 * Full-level bars in row order, so index i matches upgrade ID i.
	 */
	ArrayList<ExtSprite> mBarsList;
	
	private final int TOTAL_POWER_STATE = 5;

	public SceneGarage(MainActivity pMain) {
		mMain = pMain;
		mQuantityList = new ArrayList<Text>();
		mBarsList=new ArrayList<ExtSprite>();
		initGarage();

	}

	private void initGarage() {
		mBg = new Sprite(0, 0, mMain.getMTextureManager().mGarageBgTextureRegion, mMain.getVertexBufferObjectManager());
		attachChild(mBg);

		mCoin = new Sprite(25, 0, mMain.getMTextureManager().mCoinTextureRegion, mMain.getVertexBufferObjectManager());
		attachChild(mCoin);
		mCoin.setScaleCenter(mCoin.getWidth()/2, mCoin.getHeight()/2);
		mCoin.setScale(.5f);

		txtCoin = Utils.createGarage(mMain, this, ( mMain.getSharedPrefManager().getCoins())+"  ");
		// Placed 1.2 widths from the right edge to leave room for the 1.2 scale applied around its
		// centre; the coin icon is then set 10 px to the left of the text.
		txtCoin.setPosition(GC.CAMERA_WIDTH - txtCoin.getWidth() * 1.2f, 20);
		txtCoin.setScaleCenter(txtCoin.getWidth()/2,txtCoin.getHeight()/2);
		txtCoin.setScale(1.2f);
		attachChild(txtCoin);
		mCoin.setPosition(txtCoin.getX() - mCoin.getWidth() - 10, -12);
		

		// With these flags the menu is modal only for touch, so the parent scene still draws and
		// updates.
		this.setChildScene(createMenuScene(), false, false, true);
	}

	private MenuScene createMenuScene() {
		MenuScene menuScene = new MenuScene(mMain.getCamera());
		menuScene.setBackgroundEnabled(false);
		
		for (int i = 0; i < 3; i++) {
			Text cost = Utils.createGarage(mMain,this,GC.StoreData.Heading[i]);
			cost.setScaleCenter(cost.getWidth() / 2, cost.getHeight() / 2);
			// Rows start at y 350 and are 120 px apart: 350, 470, 590.
			cost.setPosition(15, (i * 120)+350);

			ExtSprite bar = new ExtSprite(mMain, 15, cost.getY()+cost.getHeight()+5f, mMain.getMTextureManager().mBarEmptyTextureRegion);
			menuScene.attachChild(bar);
			ExtSprite barFull = new ExtSprite(mMain, 15, cost.getY()+cost.getHeight()+5f, mMain.getMTextureManager().mBarFullTextureRegion);
			menuScene.attachChild(barFull);			
			mBarsList.add(barFull);
			
			float lvl=mMain.getSharedPrefManager().getUpgrades(i);
			// The full bar still has its initial width here, so level 2 on a 300 px bar gives 300
			// / 5 * 2 = 120 px.
			barFull.setWidth((mBarsList.get(i).getWidth()/TOTAL_POWER_STATE)*lvl);
			
			// The button's ID is the loop index, which updateText uses as both the cost index and
			// the bar index.
			SpriteMenuItem upgrade = Utils.createImageButton(mMain, i, mMain.getMTextureManager().mBtnUpgradeTextureRegion);
			upgrade.setPosition(GC.CAMERA_WIDTH - upgrade.getWidth(),cost.getY()+cost.getHeight());
		
			menuScene.attachChild(cost);
			menuScene.addMenuItem(upgrade);
		}

		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}
	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene,IMenuItem pMenuItem, float pMenuItemLocalX,float pMenuItemLocalY) {
		mMain.click();
		updateText(pMenuItem.getID());
		return true;
	}

	public void updateText(int id) {

		// Both checks must pass, enough coins for the cost and then a level below 5; otherwise a
		// toast is shown and nothing is stored.
		if (mMain.getSharedPrefManager().getCoins() >= GC.StoreData.Cost[id]) {
			
			// The cap is TOTAL_POWER_STATE, so a full bar equals the maximum level.
			if (mMain.getSharedPrefManager().getUpgrades(id) < TOTAL_POWER_STATE) {
				
				// Coins are deducted before the level is raised, and both go through the
				// shared-preferences manager.
				mMain.getSharedPrefManager().setCoins(mMain.getSharedPrefManager().getCoins() - GC.StoreData.Cost[id]);
				
				mMain.getSharedPrefManager().setUpgrades(id, (mMain.getSharedPrefManager().getUpgrades(id) + 1));
				txtCoin.setText( (mMain.getSharedPrefManager().getCoins())+"  ");
				
				ExtSprite sprite=mBarsList.get(id);
				float lvl=mMain.getSharedPrefManager().getUpgrades(id);
				// Uses the texture width rather than the sprite's current width, because the bar
				// has already been shortened; going from level 2 to 3 on a 300 px texture sets 60
				// * 3 = 180 px.
				sprite.setWidth((mBarsList.get(id).getTextureRegion().getWidth()/TOTAL_POWER_STATE)*lvl);
			} else
				Utils.showToast("Power Fully Upgraded",mMain);
		} else {
			Utils.showToast("Not enough coins",mMain);
		}
	}




	@Override
	public void refreshScene() {

	}

}
