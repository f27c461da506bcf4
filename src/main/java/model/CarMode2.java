package model;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import in.veltafen.game.CarRaceGame;

import utils.Box2dVars;

/**
 * The player's car: a dynamic box in the game's world that hits the track walls and obstacle cars.
 * Width and height are half sizes in metres.
 */
public class CarMode2 {
    Body body;
    float width, height;
    public float rotationAngle;

    public CarMode2(Vector2 position, CarRaceGame game) {
        // createBox takes half sizes, so the car's full size is halved here; both sides are scaled
        // by PPM alike.
        width = Box2dVars.carWidth / 2 * Box2dVars.PPM;
        height = Box2dVars.carHeight / 2 * Box2dVars.PPM;
        // Category BIT_CAR1; its mask lets it collide only with ground walls and obstacle cars
        // (BIT_CAR2).
        body = Box2dVars.createBox(game.getWorld(), BodyDef.BodyType.DynamicBody, position.x, position.y, width, height,
                Box2dVars.BIT_CAR1, Box2dVars.BIT_GROUND | Box2dVars.BIT_CAR2);
    }

    /**
     * Takes the body's angle, in degrees, as the drawn angle.
     */
    public void update() {
        // Box2D gives the angle in radians. Each update overwrites whatever setRotation stored.
        rotationAngle = body.getAngle() * MathUtils.radiansToDegrees;
    }

    public void setRotation(float rotation) {
        rotationAngle = rotation;
    }

    public Body getBody() {
        return body;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
