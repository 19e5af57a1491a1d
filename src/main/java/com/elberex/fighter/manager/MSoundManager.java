/*
 * Loads sound effects and two looping music tracks from the "mfx/" assets into fixed-index arrays,
 * then plays, pauses, resumes, stops and releases them by index. Two flags gate playback:
 * isSoundEnabled for effects and tones, and isMusicEanabled for music. Both start from the stored
 * sound preference, and handleSoundEvent flips that preference and both flags together. The static
 * CURRENT_MUSIC holds the last track playMusic started; pauseMusic clears it to -1, and
 * handleSoundEvent and doOnResume resume whatever it holds. Most playback errors are caught and
 * printed or dropped, so a missing or released entry is skipped rather than crashing.
 */
package com.elberex.fighter.manager;

import com.elberex.fighter.MainActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;

public class MSoundManager {
	
	private MainActivity mMain;
	private boolean isMusicEanabled,isSoundEnabled;
	private SoundManager mSoundManager;
	private MusicManager mMusicManager;
	
	/**
	 * Indices to use to refer sounds and music from array.
	 */
	public static final int CLICK = 0;
	public static final int BACK = 1;
	public static final int BEEP = 2;
	public static final int START = 3;
	public static final int HIT = 4;
	public static final int FUEL_COLELCT = 5;
	
	/**
	 * Music indices address mMusic, a separate array, so they reuse the values 0 and 1. HEARTBEAT
	 * equals BG_MUSIC, so getHB returns the soundtrack track.
	 */
	public static final int BG_MUSIC = 1;
	public static final int MENU_MUSIC = 0;
	public static final int HEARTBEAT = 1;
	
	/**
	 * These bounds drive the range checks and loops, and they must match the indices above: 6
	 * effects and 2 tracks.
	 */
	private static final int TOTAL_NO_OF_SOUNDS = 6,TOTAL_NO_OF_MUSIC = 2;
	public static int CURRENT_MUSIC = MENU_MUSIC;


	/**
	 * Volume constant
	 */
	public static final float MUSIC_VOLUME = 0.2f;
	public static final float MENU_VOLUME = 1.0f;
	/**
	 * Array of Sound and Music.
	 */
	private Sound[] mSound = new Sound[TOTAL_NO_OF_SOUNDS];
	private Music[] mMusic = new Music[TOTAL_NO_OF_MUSIC];
	/**
	 * Tone slots are filled only by loadTones; the hard-coded bound 4 in playTone matches this
	 * length.
	 */
	private Sound[] mTones = new Sound[4];
	
	/**
	 * Constructor.
	 * @param pMain
	 */
	public MSoundManager(final MainActivity pMain) {
		mMain=pMain;
		this.mSoundManager =mMain.getSoundManager();
		this.mMusicManager = mMain.getMusicManager();
		initAndLoadSoundsAndMusic();
		// The flags are read after loading, so the stored preference decides whether playback
		// starts enabled; a fresh install reads true.
		this.isMusicEanabled = this.isSoundEnabled = mMain.getSharedPrefManager().isSoundON();
	}
	

	public boolean isSoundEnabled() {
		return isSoundEnabled;
	}



	public void setSoundEnabled(boolean isSoundEnabled) {
		this.isMusicEanabled = isSoundEnabled;
		this.isSoundEnabled = isSoundEnabled;
	}



	public boolean isMusicEanabled() {
		return this.isMusicEanabled;
	}

	public void setMusicEanabled(boolean isMusicEanabled) {
		this.isMusicEanabled = isMusicEanabled;
	}
	/**
	 * Toggle mute state
	 * @return return state
	 */
	public boolean handleSoundEvent(){
		// Order matters here. Music is paused before the flags drop, because pauseAllMusic does
		// nothing once isMusicEanabled is false. For the same reason, the flags are raised before
		// resumeMusic.
		if(mMain.getSharedPrefManager().isSoundON()) {
			mMain.getSharedPrefManager().setSoundON(false);
			this.pauseAllMusic();
			this.setSoundEnabled(false);
			return false;
		}
		else {
			mMain.getSharedPrefManager().setSoundON(true);
			this.setSoundEnabled(true);
			// If pauseMusic had set CURRENT_MUSIC to -1, the array access throws inside
			// resumeMusic and is swallowed, so nothing resumes.
			this.resumeMusic(CURRENT_MUSIC);
			return true;
		}
	}
	/**
	 * Load all sounds and looping music from assets
	 */
	public void initAndLoadSoundsAndMusic(){
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		// Effects load in order inside one try, so an IOException stops the remaining loads and
		// leaves those slots null; the null checks in the play methods tolerate this.
		try {
			this.mSound[CLICK] = SoundFactory.createSoundFromAsset(this.mSoundManager, this.mMain, "click.mp3");
			this.mSound[BACK] = SoundFactory.createSoundFromAsset(this.mSoundManager, this.mMain, "back.mp3");
			this.mSound[BEEP] = SoundFactory.createSoundFromAsset(this.mSoundManager, this.mMain, "beep.mp3");
			this.mSound[START] = SoundFactory.createSoundFromAsset(this.mSoundManager, this.mMain, "start.mp3");
			this.mSound[HIT] = SoundFactory.createSoundFromAsset(this.mSoundManager, this.mMain, "hit.mp3");
			this.mSound[FUEL_COLELCT] = SoundFactory.createSoundFromAsset(this.mSoundManager, this.mMain, "fuel.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			this.mMusic[BG_MUSIC] = MusicFactory.createMusicFromAsset(this.mMusicManager, this.mMain, "soundtrack.mp3");
			this.mMusic[MENU_MUSIC] = MusicFactory.createMusicFromAsset(this.mMusicManager, this.mMain, "menu.mp3");
			// Runs only when both tracks loaded; a failure in either skips the looping setup and
			// the exception is dropped silently.
			for(int i=0;i< this.mMusic.length;i++) this.mMusic[i].setLooping(true);
		} catch (IOException e) {}
	}
	
	/**
	 * Loads tone0.mp3 to tone3.mp3 and passes any IOException to the caller; until this runs,
	 * playTone finds null slots and plays nothing.
	 */
	public void loadTones() throws IOException{
		for(int i=0;i< this.mTones.length;i++)
			this.mTones[i] = SoundFactory.createSoundFromAsset(this.mSoundManager, this.mMain, "tone"+i+".mp3");
	}
	
	public Music getHB(){
		return this.mMusic[HEARTBEAT];
	}
	/**
	 * Play sound with respect to sound key.
	 * @param soundKey
	 */
	public void playSound(int soundKey){
		if(this.isSoundEnabled && soundKey >=0 && soundKey < TOTAL_NO_OF_SOUNDS)
		try {
			if(this.mSound[soundKey] != null)
				this.mSound[soundKey].play();
		} catch (Exception e) { e.printStackTrace();}
	}
	/**
	 * Play Tones 
	 * */
	public void playTone(int soundKey){
		if(this.isSoundEnabled && soundKey >=0 && soundKey < 4)
		try {
			if(this.mTones[soundKey] != null)
				this.mTones[soundKey].play();
		} catch (Exception e) { e.printStackTrace();}
	}
	
	/**
	 * Plays a sound at the given volume
	 * @param soundKey
	 * @param pVolume
	 */
	public void playSound(int soundKey,float pVolume){
		if(this.isSoundEnabled && soundKey >=0 && soundKey < TOTAL_NO_OF_SOUNDS)
		try {
			if(this.mSound[soundKey] != null){
				// The volume stays set on the shared Sound object, so later plain playSound calls
				// for this key also play at this volume; setLooping below persists the same way.
				this.mSound[soundKey].setVolume(pVolume);
				this.mSound[soundKey].play();
			}
		} catch (Exception e) { e.printStackTrace();}

	}
	/**
	 * Plays a tone at the given volume
	 * @param soundKey
	 * @param pVolume
	 */
	public void playTone(int soundKey,float pVolume){
		if(this.isSoundEnabled && soundKey >=0 && soundKey < 4)
		try {
			if(this.mTones[soundKey] != null){
				this.mTones[soundKey].setVolume(pVolume);
				this.mTones[soundKey].play();
			}
		} catch (Exception e) { e.printStackTrace();}
	}
	
	/**
	 * Plays a sound with loop is true and false
	 * @param soundKey
	 * @param loop - true for looping 
	 */
	public void playSound(int soundKey,boolean loop){
		if(this.isSoundEnabled && soundKey >=0 && soundKey < TOTAL_NO_OF_SOUNDS)
		try {
			if(this.mSound[soundKey] != null){
				this.mSound[soundKey].setLooping(loop);
				this.mSound[soundKey].play();
			}
		} catch (Exception e) { e.printStackTrace();}
	}
	
	//Returns Sound 
	public Sound getSound(int soundKey){
		// Unlike the play methods, this has no range check: an index outside 0..5 throws
		// ArrayIndexOutOfBoundsException.
		return this.mSound[soundKey];
	}
	
	/**
	 * Play music from the start if it is not already playing
	 * @param musicKey
	 */
	public void playMusic(int musicKey){
		if(this.isMusicEanabled)
			try {
				// A track that is already playing is left alone. Otherwise it restarts from
				// position 0 and is recorded in CURRENT_MUSIC; the menu track plays at 1.0 volume
				// and any other at 0.2.
				if(!this.mMusic[musicKey].isPlaying()){
					this.mMusic[musicKey].setVolume(musicKey == MENU_MUSIC ? MENU_VOLUME : MUSIC_VOLUME);
					this.mMusic[musicKey].seekTo(0);
					this.mMusic[musicKey].play();
					CURRENT_MUSIC = musicKey;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * Stops a specific sound
	 * @param soundKey
	 */
	public void stopSound(int soundKey){
		if(this.isSoundEnabled && soundKey >=0 && soundKey < TOTAL_NO_OF_SOUNDS)
		try{
			if(this.mSound[soundKey] != null)
				this.mSound[soundKey].stop();
		}catch (Exception e) {}
	}
	/**
	 * Pause all sounds
	 */
	public void pauseAllSounds(){
		if(this.isSoundEnabled){
		for(int i=0;i<TOTAL_NO_OF_SOUNDS;i++)
			try{
				// There is no null check here; each iteration has its own try, so a missing sound
				// is skipped and the rest still pause.
				this.mSound[i].pause();
			}catch (Exception e) {}
		}
	}

	/**
	 * Pause all music 
	 */
	public void pauseAllMusic(){
		if(this.isMusicEanabled){
			for(int i =0;i < TOTAL_NO_OF_MUSIC;i++)
				try{
					if(this.mMusic[i].isPlaying()) this.mMusic[i].pause();
				}catch (Exception e) {}
		}
	}
	
	/**
	 *  Resume all sounds 
	 */
	public void resumeAllSounds(){
		if(this.isSoundEnabled){
		for(int i=0;i< TOTAL_NO_OF_SOUNDS;i++)
			try {
				if(this.mSound[i] != null)
					this.mSound[i].resume();
			}catch (Exception e) {}
		}
	}
	
	/**
	 * Pause music 
	 */
	public void pauseMusic(int musicKey){
		if(this.isMusicEanabled){
			try{
				if(this.mMusic[musicKey].isPlaying()){
					this.mMusic[musicKey].pause();
					// Clearing CURRENT_MUSIC stops doOnResume and handleSoundEvent from resuming a
					// deliberately paused track. pauseAllMusic does not clear it, so a lifecycle
					// pause resumes the same track.
					CURRENT_MUSIC = -1;
				}
			}catch (Exception e) {}
		}
	}
	
	/**
	 * Resume music 
	 * @param musicKey
	 */
	public void resumeMusic(int musicKey){
		if(this.isMusicEanabled){
			try {
				if(!this.mMusic[musicKey].isPlaying()){
					this.mMusic[musicKey].resume();
				}
			}catch (Exception e) {}
		}
	}
	
	/**
	 * Stops all sounds
	 */
	public void stopAllSounds(){
		if(this.isSoundEnabled){
			for(int i=0;i< TOTAL_NO_OF_SOUNDS;i++)
				try{
					if(this.mSound[i] != null)
						this.mSound[i].stop();
				}catch (Exception e) {}
		}
	}
	/**
	 * Stops a specific music
	 * @param musicKey
	 */
	public void stopMusic(int musicKey){
			// Unlike the other stop and pause methods, this runs regardless of the enable flags.
			try{
				if(this.mMusic[musicKey].isPlaying()) this.mMusic[musicKey].stop();
			}catch (Exception e) {}
	}
	
	/**
	 * Release all sounds and Music for releasing memory
	 */
	public void releaseAllResources(){
		// Each track and effect is stopped, released and nulled in its own try; tones are not
		// released. Afterwards, play methods skip the null effects, and music calls fail inside
		// their catches.
		for(int i =0;i < TOTAL_NO_OF_MUSIC;i++){
			try{
				this.mMusic[i].stop();
				this.mMusic[i].release();
				this.mMusic[i] = null;
			}catch (Exception e){}
		}
		for(int i=0;i<TOTAL_NO_OF_SOUNDS;i++){
			try{
				this.mSound[i].stop();
				this.mSound[i].release();
				this.mSound[i] = null;
			} catch (Exception e){}
		}
	}
	
	public void doOnPause(){
		// Pairs with doOnResume around the host's pause and resume; music comes back only if
		// CURRENT_MUSIC still holds a track index.
		pauseAllMusic();
		pauseAllSounds();
	}
	
	public void doOnResume(){
		resumeMusic(CURRENT_MUSIC);
		resumeAllSounds();
	}
}
