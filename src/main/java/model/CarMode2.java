package model;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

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
        width = Box2dVars.carWidth / 2 * Box2dVars.PPM;
        height = Box2dVars.carHeight / 2 * Box2dVars.PPM;
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set(position);
        body = game.getWorld().createBody(bodyDef);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(width, height);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 1f;
        fixtureDef.filter.categoryBits = Box2dVars.BIT_CAR1;
        fixtureDef.filter.maskBits = Box2dVars.BIT_GROUND | Box2dVars.BIT_CAR2;
        body.createFixture(fixtureDef);
        shape.dispose();
    }

    /**
     * Takes the body's angle, in degrees, as the drawn angle.
     */
    public void update() {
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
