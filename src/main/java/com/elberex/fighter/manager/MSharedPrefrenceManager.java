/*
 * Persists game settings and progress in one private SharedPreferences file named after the app
 * package, with a getter and setter for each value. Each call reopens the file by name. Each
 * setter commits its editor synchronously, so the value is written before the setter returns. When
 * a key is absent, getters fall back to defaults: level "w1l1", 35 coins, sound on, and false or 0
 * for everything else. Power flags and upgrade levels are stored per integer id by appending the
 * id to a fixed key prefix.
 */
package com.elberex.fighter.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.elberex.fighter.MainActivity;

public class MSharedPrefrenceManager {
	
	/**
	 * Static initializers read this value before any constructor runs, so K_SOUND, KEY_TUTORIAL
	 * and KEY_HSCORE keep the "COLOR_PUZZLE_" prefix even after the constructor replaces
	 * PREFS_NAME with the package name.
	 */
	private static String PREFS_NAME = "COLOR_PUZZLE_";
	public static String K_SOUND = PREFS_NAME + "SOUND"; 
	private static String POWER = "LD_POWER";
	private static String DIFFICULTY = "LD_DIFFICULTY";
	private static String GAMECOUNT = "LD_GAMECOUNT";
	private static String KEY_TUTORIAL = PREFS_NAME + "TUTORIAL";
	private static final String KEY_HSCORE = PREFS_NAME + "HIGHSCORE";
	
	private String RATE_US = "RATE_US";
	private String LEVEL = "LEVEL";
	private String PLAYED_ONCE = "PLAYED_ONCE";
	private String POWER_UP = "LD_POWER_UP";
	private String COINS = "LD_COINS";
	private final String DEFAULT_LEVEL = "w1l1";
	private MainActivity mMain;
	
	/**
	 * Each construction stores false for PLAYED_ONCE, so hasPlayedOnce reports false until
	 * setPlayedOnce(true) is called after the most recent construction.
	 */
	public MSharedPrefrenceManager(MainActivity pContext){
		mMain = pContext;
		// PREFS_NAME is static, so from here on every instance and every call uses the package
		// name as the preferences file name.
		PREFS_NAME = mMain.getApplicationContext().getPackageName();
		setPlayedOnce(false);
	}	
	
	/**
	 * Rate-us preference
	 * */
	public void setRated(){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean(RATE_US, true);	
	    // commit writes on the calling thread, and its boolean success result is ignored here, as
	    // it is in every setter below.
	    editor.commit();
	}
	public boolean isRated(){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    return settings.getBoolean(RATE_US, false);
	}
	
	/**
	 * Played-once preference, reset to false on construction
	 * */
	public void setPlayedOnce(boolean flag){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean(PLAYED_ONCE, flag);	
	    editor.commit();
	}
	public boolean hasPlayedOnce(){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    return settings.getBoolean(PLAYED_ONCE, false);
	}	
	
	/**
	 *Level preference
	 * */
	public String getLevel(){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    // Returns "w1l1" when no level has been saved; setLevelToDefault writes that same value
	    // explicitly.
	    return settings.getString(LEVEL, DEFAULT_LEVEL);
	}	
	public void setLevel(String value){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString(LEVEL, value);	
	    editor.commit();
	}
	public void setLevelToDefault(){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString(LEVEL, DEFAULT_LEVEL);	
	    editor.commit();
	}	
	
	/**
	 *High-Score preference
	 * */	
	public int getHighScore(){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    // High score starts at 0, and setHighScore overwrites without comparing, so any "is it
	    // higher" check must happen before calling it.
	    return settings.getInt(KEY_HSCORE, 0);
	}	
	public void setHighScore(int value){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putInt(KEY_HSCORE, value);	
	    editor.commit();
	}
	
	/**
	 *Generic boolean and sound preferences
	 * */
	public boolean isTrue(String key){
		// The default here is false, unlike isSoundON, so isTrue(K_SOUND) and isSoundON disagree
		// while no sound value has been stored.
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    return settings.getBoolean(key, false);
	}
	/**
	 * Stores any boolean under any key despite the parameter name; a null Boolean throws
	 * NullPointerException when unboxed for putBoolean.
	 */
	public void setTrue(String key,Boolean isSoundOn){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean(key, isSoundOn);	
	    editor.commit();
	}
	
	public boolean isSoundON(){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    return settings.getBoolean(K_SOUND, true);
	}
	public void setSoundON(Boolean isSoundOn){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean(K_SOUND, isSoundOn);	
	    editor.commit();
	}
	
	/**
	 * Tutorial Preference
	 * */
	public boolean getIsTutorialViewed(){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    return settings.getBoolean(KEY_TUTORIAL, false);
	}
	public void setIsTutorialViewed(Boolean isTutorialViewed){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean(KEY_TUTORIAL, isTutorialViewed);	
	    editor.commit();
	}
	/**
	 * To check whether particular power is set
	 * */
	public boolean hasPower(int key){
		// The key is the prefix plus the id, so id 3 reads "LD_POWER3"; ids are not range-checked
		// and absent flags read as false.
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    return settings.getBoolean(POWER+key, false);
	}
	/**
	 * Store the state of a particular power
	 * */
	public void setPower(int key,Boolean pPower){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean(POWER+key, pPower);	
	    editor.commit();
	}
	
	/**
	 * To get upgrade level for the given key
	 * */
	public int getUpgrades(int key){
		// Upgrade keys are "LD_POWER_UP" plus the id, so id 3 reads "LD_POWER_UP3". An int never
		// renders as "_UP…", so these keys cannot collide with power flags; absent levels read as
		// 0.
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    return settings.getInt(POWER_UP+key, 0);
	}
	/**
	 * Keep upgrade level for the given key
	 * */
	public void setUpgrades(int key,int level){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putInt(POWER_UP+key, level);	
	    editor.commit();
	}
	
	/**
	 * To get available coins
	 * */
	public int getCoins(){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    // A player with no stored coin count starts with 35.
	    return settings.getInt(COINS, 35);
	}
	/**
	 * To keep available coins
	 * */
	public void setCoins(int coins){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putInt(COINS, coins);	
	    editor.commit();
	}	
	/**
	 * Get game count
	 * */
	public int getGameCount(){
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    return settings.getInt(GAMECOUNT, 0);
	}
	/**
	 * Increment game count 
	 * */
	public void setGameCount(){
		// Increments rather than sets: it reads the stored count (0 if absent) and writes it plus
		// one, so 4 becomes 5; at Integer.MAX_VALUE the int addition wraps to Integer.MIN_VALUE.
		SharedPreferences settings =mMain.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    int gameCount = getGameCount();
	    editor.putInt(GAMECOUNT, gameCount+1);	
	    editor.commit();
	}
	
}
