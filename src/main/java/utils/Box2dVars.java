package utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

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

    /**
     * A body of the given type in the world, centred at x, y, with one box fixture of the given half
     * sizes in box2d units that collides with the categories of mask.
     */
    public static Body createBox(World world, BodyDef.BodyType type, float x, float y, float halfWidth, float halfHeight, short category, int mask)
    {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = type;
        bodyDef.position.set(x, y);
        Body body = world.createBody(bodyDef);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(halfWidth, halfHeight);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 1f;
        fixtureDef.filter.categoryBits = category;
        fixtureDef.filter.maskBits = (short) mask;
        body.createFixture(fixtureDef);
        shape.dispose();
        return body;
    }

}
