package model;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import in.veltafen.game.CarRaceGame;

import utils.Box2dVars;

/**
 * An obstacle car: a kinematic box, the size of the player's car, that the renderer drives from
 * side to side. It touches only the player's car, not the track.
 */
public class ObstaclesMode2 {
    Body body;
    float width, height;
    float rotation;

    public ObstaclesMode2(Vector2 position, CarRaceGame game) {
        width = Box2dVars.carWidth / 2 * Box2dVars.PPM;
        height = Box2dVars.carHeight / 2 * Box2dVars.PPM;
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.KinematicBody;
        bodyDef.position.set(position);
        body = game.getWorld().createBody(bodyDef);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(width, height);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.filter.categoryBits = Box2dVars.BIT_CAR2;
        fixtureDef.filter.maskBits = Box2dVars.BIT_CAR1;
        body.createFixture(fixtureDef);
        shape.dispose();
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

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
