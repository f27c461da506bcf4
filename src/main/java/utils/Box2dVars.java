package utils;

import com.badlogic.gdx.Gdx;

public class Box2dVars
{
    // bounds
    public static final float standardScreenWidht=720;
    public static final float standardScreenHeight=1280;


    /**
     * 0.01 units per pixel: a 20 px car is 0.2 box2d units.
     */
    public static final float PPM = 0.01f;           // pixels to box2d units
    /**
     * Read once when the class loads, so Gdx.graphics must exist by then, and later resizes do not
     * update it.
     */
    public static final float screen_Width= Gdx.graphics.getWidth();
    public static final float screen_Height = Gdx.graphics.getHeight();

    public static final float scaleFactor = 115.0f;
    public static final float BOX_TO_WORLD = 100.0f;

    public static final float carHeight=20f;
    public static final float carWidth=20f;
    public static float carSpeed=4;
    public static float obstaclecarSpeed=3;

   // field collision category
    public final static short BIT_GROUND =2;
    public final static short BIT_CAR1 =4;
    public final static short BIT_CAR2 =8;

}
