/*
 * Records that a Box2D contact has started and plays the car blast sound, so the game loop can
 * poll for it. Any fixture pair that starts touching sets the flag, and it stays true until
 * setCollision(false) clears it.
 */
package utils;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import in.veltafen.game.CarRaceGame;

public class MyContactListenerMode2 implements ContactListener
{

    CarRaceGame game;
    public MyContactListenerMode2(CarRaceGame g)
    {
        game = g;
    }

    @Override
    public void beginContact(Contact contact) {
        System.out.println("contact begin");
        // Set for every pair that begins contact, whatever bodies they belong to.
        collision = true;
        SoundEffect.playCarBlastSound();
    }

    @Override
    public void endContact(Contact contact) {
        System.out.println("contact ends");
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

    }

    /**
     * Read through isCollision; endContact leaves it unchanged.
     */
    boolean collision=false;

    public boolean isCollision() {
        return collision;
    }

    public void setCollision(boolean collide) {
        collision = collide;
    }
}
