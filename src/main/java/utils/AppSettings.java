/*
 * Holds screen, world and target-world sizes as static values that the rest of the game reads for
 * layout and scaling. setUp must run first. It clears everything, records the real screen size as
 * the world size and sets the target to the 720 by 1280 standard size from Box2dVars times
 * GRAPHICS_SCALE_FACTOR. The ratio getters then divide world by target. setUpOrientaion switches
 * between the portrait and landscape targets when the orientation mode is BOTH.
 */
package utils;

import com.badlogic.gdx.Gdx;

public class AppSettings
{
    // --- ADJUSTMENT CONSTANTS ---
    public static float VIEWPORT_X_ADJUSTMENT;
    public static float VIEWPORT_Y_ADJUSTMENT;

    // --  APP's SPECIFIC CONSTANTS ---
    public static boolean Log_Active=true;
    public static float SCREEN_W = 0;
    public static float SCREEN_H = 0;

    public static float WORLD_TARGET_WIDTH = 0;
    public static float WORLD_TARGET_HEIGHT = 0;

    /**
     * The portrait pair keeps the standard 720 by 1280, and the landscape pair swaps it to 1280 by
     * 720.
     */
    private static float WT_Width_Portrait = 0;
    private static float WT_Height_Portrait = 0;
    private static float WT_Width_Landscape = 0;

    private static float WT_Height_Landscape = 0;

    /*
     * ---- WORLD - - -
     * The Rectangle which specifies what
     * coordinates are actually used by the game
     * for graphics manipulation & drawing.
     *
     * All coordinates ranges from 0,0 to World_Width, World_Height.
     *
     * World has the ability to Change when the Orientation is Changed.
     *
     * It works with Ratio Based Calculations
     * Relative To app's Defined maximum Width & Height.
     *
     */
    public static float WORLD_WIDTH = 0;
    public static float WORLD_HEIGHT = 0;
    public static float GRAPHICS_SCALE_FACTOR = 1f;

    /*
     * --- VIEWPORT CONSTANTS ---
     */
    public static float VIEWPORT_TARGET_WIDTH = 0;
    public static float VIEWPORT_TARGET_HEIGHT = 0;
    // Enums and Basic Default States

    private enum AppOrientation
    {
        PORTRAIT,
        LANDSCAPE,
        BOTH,
        NONE
    }
    /**
     * reset sets this to LANDSCAPE, and setUp calls reset.
     */
    private static AppOrientation appOrientation;
    /**
     * Only setUpOrientaion sets this; it is true when the width is not greater than the height.
     */
    public static boolean IS_PORTRAIT;

//==============================================================================================================================================================

    public static void setUp()
    {
        // Clears the earlier values and sets the orientation mode back to LANDSCAPE.
        reset();
        SCREEN_W = Gdx.graphics.getWidth();
        SCREEN_H = Gdx.graphics.getHeight();

        WORLD_TARGET_WIDTH = Box2dVars.standardScreenWidht*GRAPHICS_SCALE_FACTOR;
        WORLD_TARGET_HEIGHT = Box2dVars.standardScreenHeight*GRAPHICS_SCALE_FACTOR;

        WT_Width_Portrait = Box2dVars.standardScreenWidht*GRAPHICS_SCALE_FACTOR;
        WT_Height_Portrait = Box2dVars.standardScreenHeight*GRAPHICS_SCALE_FACTOR;
        WT_Width_Landscape = Box2dVars.standardScreenHeight*GRAPHICS_SCALE_FACTOR;
        WT_Height_Landscape = Box2dVars.standardScreenWidht*GRAPHICS_SCALE_FACTOR;

        // The world starts equal to the real screen in pixels, so a 1080 by 1920 screen against a
        // 720 by 1280 target gives both ratios as 1.5.
        WORLD_WIDTH = Gdx.graphics.getWidth();
        WORLD_HEIGHT = Gdx.graphics.getHeight();

    }

    /*
     * Sets up the World-Target rectangle
     * according to the current Orientation of Screen.
     *
     * Only has an effect when both orientations are enabled.
     */
    public static void setUpOrientaion()
    {
        if (appOrientation == AppOrientation.BOTH)
        {
            // A square screen counts as portrait.
            if (Gdx.graphics.getWidth() <= Gdx.graphics.getHeight()) {

                WORLD_WIDTH = Gdx.graphics.getWidth();
                WORLD_HEIGHT = Gdx.graphics.getHeight();

                WORLD_TARGET_WIDTH = WT_Width_Portrait;
                WORLD_TARGET_HEIGHT = WT_Height_Portrait;
                IS_PORTRAIT = true;
            }
            else
            {

                WORLD_WIDTH = Gdx.graphics.getWidth();
                WORLD_HEIGHT = Gdx.graphics.getHeight();

                WORLD_TARGET_WIDTH = WT_Width_Landscape;
                WORLD_TARGET_HEIGHT = WT_Height_Landscape;
                IS_PORTRAIT = false;
            }
        }
    }

    public static boolean isOrientationPortrait()
    {
        return Gdx.graphics.getWidth() <= Gdx.graphics.getHeight();
    }
//==============================================================================================================================================================

    /*
     * Returns the smaller of the width and height ratios
     * of the current World to the World-Target.
     */

    public static float getWorldSizeRatio() {
        float ratioSize;

        // Taking the smaller ratio keeps content scaled to fit: on 1080 by 2400 the width ratio is
        // 1080 / 720 = 1.5 and the height ratio is 2400 / 1280 = 1.875, so 1.5 is returned. Before
        // setUp all four values are zero, so both ratios are NaN. Since NaN < NaN is false, NaN
        // comes back.
        float wr = WORLD_WIDTH / WORLD_TARGET_WIDTH;
        float hr = WORLD_HEIGHT / WORLD_TARGET_HEIGHT;

        if (wr < hr)
        {
            ratioSize = wr;
        }
        else
        {
            ratioSize = hr;
        }
        return ratioSize;
    }

    public static float getWorldPositionXRatio() {
        float ratioX;

        // In either branch the result is world width over target width, for example 1080 / 720 =
        // 1.5.
        if (WORLD_WIDTH <= WORLD_HEIGHT)
        {
            ratioX = WORLD_WIDTH / WORLD_TARGET_WIDTH;
        }
        else
        {
            ratioX = WORLD_WIDTH / WORLD_TARGET_WIDTH;
        }
        return ratioX;
    }

    public static float getWorldPositionYRatio() {
        float ratioY;

        // In either branch the result is world height over target height, for example 1920 / 1280
        // = 1.5.
        if (WORLD_WIDTH <= WORLD_HEIGHT)
        {
            ratioY = WORLD_HEIGHT / WORLD_TARGET_HEIGHT;
        }
        else
        {
            ratioY = WORLD_HEIGHT / WORLD_TARGET_HEIGHT;
        }
        return ratioY;
    }
//==============================================================================================================================================================

    private static void reset() {
        appOrientation = AppOrientation.LANDSCAPE;

        SCREEN_W = 0;
        SCREEN_H = 0;

        WORLD_TARGET_WIDTH = 0;
        WORLD_TARGET_HEIGHT = 0;

        WT_Width_Portrait = 0;
        WT_Height_Portrait = 0;

        WT_Width_Landscape = 0;
        WT_Height_Landscape = 0;

        WORLD_WIDTH = 0;
        WORLD_HEIGHT = 0;
    }

//==============================================================================================================================================================

    public static final int[] DAILY_AWARDED_COIN = new int[]{200, 400, 600, 700,800,900,1000};
    public final static String LOG_TAG = "MtxAppSettings";
    public final static int APP_SHARE_COINS = 200;

}
