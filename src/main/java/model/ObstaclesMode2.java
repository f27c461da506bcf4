package model;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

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
    // Set by the renderer while this car drives left, between its bounds.
    public boolean isLeftDirection;

    public ObstaclesMode2(Vector2 position, CarRaceGame game) {
        width = Box2dVars.carWidth / 2 * Box2dVars.PPM;
        height = Box2dVars.carHeight / 2 * Box2dVars.PPM;
        // Kinematic, so it moves only by the velocity set on it and is never pushed by the
        // player's car. Its mask holds only BIT_CAR1, so it passes through the walls.
        body = Box2dVars.createBox(game.getWorld(), BodyDef.BodyType.KinematicBody, position.x, position.y, width, height,
                Box2dVars.BIT_CAR2, Box2dVars.BIT_CAR1);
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
