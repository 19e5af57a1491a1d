/*
 * Holds the game's shared constants together with mutable global state that several classes read
 * and write, such as the current scene, sound and back-press flags, and the speed and handling
 * values used in play. setUpgrades fills the derived driving values from the upgrade levels stored
 * in the shared-preference manager. Until it runs, SPEED_Y, INITIAL_SPEEDY, MAX_PARALLAXSPEED,
 * MAX_CAR_SPEED, MAX_CAR_ROTATION and STEP_PARALLAXSPEED keep Java's default of 0. The nested
 * StoreData and COLORS classes hold store labels and prices and a palette of colors.
 */
package com.elberex.fighter.constant;

import com.elberex.fighter.MainActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;

/**
 * Global Constants
 *
 * This Class is for all the constants.
 * Most static constants here.
 *
 */
public class GC {

    public static final String TAG = "com.elberex.fighter";

    public static final int FPS = 60;

    public static final float STEP_SPEED = 50f;
    public static final float POWERUP_TIME = 10f;
    public static final float SPLASH_TIME = 1.5f;
    public static final float FUEL_UPGRADE_VALUE = 25f;
    public static final float FUEL_PENALIZATION_VALUE = 20f;
    public static final float SCENE_ANIMATION_TIME = .5f;


    /**
     * Not final, so any code may change the size; Transition reads both values when it sizes its
     * full-screen overlay.
     */
    public static float CAMERA_WIDTH = 480;
    public static float CAMERA_HEIGHT = 800;

    public enum SceneType {
        SPLASH,
        MENU,
        GAME_LOADING,
        GAME_PAUSE,
        LEVEL_COMPLETE,
        EXIT,
        POWER_UP,
        GAME_ROADFIGHTER,
        GARAGE
    }

    public static boolean BACK_PRESSED = false;
    public static boolean isSoundEnabled = true;


    /**
     * MSceneManager.setScene writes this, and its getCurrentScene and onBackPressed switch on it.
     * SPLASH is not a named case in either switch, so it falls to their default branches.
     */
    public static SceneType currentScene = SceneType.SPLASH;

    // FONTS
    public static String FONT_BIG = "blocky.TTF";
    public static String FONT_SMALL = "Big_Bimbo_NC.ttf";
    public static String FONT_TXTFONT = "mc.ttf";
    public static String FONT_TXTSCOREFONT = "ccbb.ttf";

    public static String FONT_GARAGE = "orbitron-light.ttf";


    //UPGRADES

    public static float CURRENT_SPEED = 200f;

    /**
     * Indices passed to getUpgrades; they also match the order of StoreData.Heading and Cost, so
     * one index picks a label, a price and a stored level.
     */
    public static int UPGRADE_SPEED = 0;
    public static int UPGRADE_HANDLING = 1;
    public static int UPGRADE_ACCELERATION = 2;


    private static final float SPEED_Y_BASE = 250;
    private static final float SPEED_Y_STEP = 50;

    public static float POWERUP_STEP = 4.0f * 4.0f;

    public static float BASE_VALUE = 3f / 2f;
    public static float STEP_PARALLAXSPEED;
    public static float POWERUP_SPEED_STEP = 1f;
    public static float POWERUP_SPEED_BASE = 2f;
    public static float SPAWN_TIMER_DEFAULT = 8.0f;
    public static float SPAWN_TIMER = SPAWN_TIMER_DEFAULT;
    public static float MAX_PARALLAXSPEED;

    public static float SPEED_Y;
    public static float INITIAL_SPEEDY;


    public static float MAX_CAR_SPEED;
    public static float MAX_CAR_ROTATION;

    /**
     * Each formula adds 2 to the stored level, so level 0 already gets two steps. At speed level
     * 0: MAX_PARALLAXSPEED = 2 + 2*1 = 4 and SPEED_Y = 250 + 2*50 = 350. At handling level 0:
     * MAX_CAR_SPEED = 1.5*0.8 + 2*16 = 33.2 and MAX_CAR_ROTATION = 1.5 + 32 = 33.5. INITIAL_SPEEDY
     * copies SPEED_Y, so it keeps the starting value even if SPEED_Y changes later.
     */
    public static void setUpgrades(MainActivity pMain)
    {
        MAX_PARALLAXSPEED = POWERUP_SPEED_BASE + (pMain.getSharedPrefManager().getUpgrades(UPGRADE_SPEED)+2)* POWERUP_SPEED_STEP;
        SPEED_Y = SPEED_Y_BASE+ (pMain.getSharedPrefManager().getUpgrades(UPGRADE_SPEED)+2)*SPEED_Y_STEP;
        INITIAL_SPEEDY = SPEED_Y;

        MAX_CAR_SPEED = BASE_VALUE*0.8f+ (pMain.getSharedPrefManager().getUpgrades(UPGRADE_HANDLING)+2)*POWERUP_STEP;
        MAX_CAR_ROTATION = BASE_VALUE+ (pMain.getSharedPrefManager().getUpgrades(UPGRADE_HANDLING)+2)*POWERUP_STEP;
        // Acceleration has no +2 offset: level 0 gives 0.2, and level 2 gives 0.2 + 2*0.075 =
        // 0.35.
        STEP_PARALLAXSPEED = BASE_PARALLAX_SPEED_FOR_ACCELERATION + pMain.getSharedPrefManager().getUpgrades(UPGRADE_ACCELERATION) * 0.075f;
    }

    public static Sprite soundOn ;




    public static final float DEFAULT_SPEED = 200f;
    // PARALLAX
    public static final float BASE_PARALLAX_SPEED_FOR_ACCELERATION = .2f;

    public static final boolean DEBUGGING_MODE = true;
    public static final float BTN_CHILD_UP_SCALE = 1.0f;
    public static final float BTN_CHILD_DOWN_SCALE = .9f;

    public static final int BTN_UP = 0;
    public static final int BTN_DOWN = 1;

    public static final int BTN_SQUARE = 0;
    public static final int BTN_RECT = 1;


    /**
     * Layer indices 0 to 4, drawn in this order; RF_LAYERS is their count, 5.
     */
    public static final int L_POWERUP = 0;
    public static final int L_ENEMY = 1;
    public static final int L_PLAYER = 2;
    public static final int L_EFFECT = 3;
    public static final int L_HUD = 4;
    public static final int RF_LAYERS = 5;

//ENEMY_CAR/PLAYER CAR STATES

    public static final int CAR_STATIC = 0;
    public static final int CAR_MOVING = 1;
    public static final int CAR_INTELLIGENT = 2;
    public static final int TOTAL_ENEMYCARS = 3;

    // Ways of rendering sprites in a row

    public static final int LAYOUT_FLAT = 0;
    public static final int LAYOUT_CENTER = 1;
    public static final int LAYOUT_CORNER = 2;

// powerup type

    public static enum PowerUpType
    {
        FUEL
    }

    //animations

    public static final int TRANS_IN = 0;
    public static final int TRANS_OUT = 1;

    //collision
    public static final float MIN_X = 65;
    public static final float MAX_X = 400;

    public static final float COL_SIZE = 50;

    public static final int PAUSE_COUNT = 10;
    public static final float TOTAL_TIME = 30f;

    // Button Gaps

    public static final float BUTTON_HEIGHT = 150f;

    // GAME GRID
    public static final int MAX_COL = 4;
    public static final int MIN_COL = 0;

    public static class StoreData
    {
        /**
         * Parallel arrays indexed by UPGRADE_SPEED, UPGRADE_HANDLING and UPGRADE_ACCELERATION.
         */
        public static String Heading[] = {"SPEED","HANDLING","ACCELERATION"};
        public static int Cost [] = {35,35,35};
    }


    public static final int TOTAL_SOUNDS = 4;
//    COLOURS
    public static class COLORS
    {
        public static Color BC = new Color(254f/255f,67f/255f,101f/255f);
        public static Color YELLOW = new Color(255f/255f,216f/255f,0f/255f,1);
        public static Color ORANGE = new Color(255f/255f,106f/255f,0f/255f,1);
        public static Color RED = new Color(140f/255f,1f/255f,1f/255f,1);
        public static Color GRAY = new Color(106f/255f,120f/255f,114f/255f);
        public static Color LAVA_BASE = new Color(237f/255f,28f/255f,36f/255f);
        public static Color EASY = new Color(190f/255f,242f/255f,2f/255f);
        public static Color MEDIUM = new Color(255f/255f,50f/255f,0f/255f,1);
        public static Color FROZEN = getMyColor(87,166,196);

        /**
         * Static fields are initialized in text order, so c0 to c3 must stay above mColors. If
         * mColors moved above them, the array would hold nulls.
         */
        private static Color c0 = getMyColor(215,229,199);
        private static Color c1 = getMyColor(0,110,152);
        private static Color c2 = getMyColor(204,0,82);
        private static Color c3 = getMyColor(248,202,0);
        public static Color LightYellow = getMyColor(255,237,85);
        public static Color [] mColors = {c0,c1,c2,c3};

        /**
         * Scales 0–255 channel values into the 0–1 range Color expects; for example 87,166,196
         * becomes about 0.341, 0.651, 0.769.
         */
        public static Color getMyColor(float r,float g ,float b)
        {
            return new Color(r/255f,g/255f,b/255f);
        }

    }
}
