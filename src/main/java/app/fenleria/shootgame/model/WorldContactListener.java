/*
 * Forwards each begin-contact event from the physics world to both game objects involved. Each
 * object receives the other object, the contact normal and points, and the name stored on its own
 * fixture. Every body's user data must be an AbstractGameObject, and every fixture's user data
 * must be a String or null, or the casts fail. The other three callbacks do nothing.
 */
package app.fenleria.shootgame.model;

import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.WorldManifold;

class WorldContactListener implements ContactListener {

    final Level level;

    WorldContactListener(Level level) {
        this.level = level;
    }

    @Override
    public void beginContact(Contact contact) {
        // Both objects receive the same normal, which Box2D directs from fixture A toward fixture
        // B, so B sees it pointing at itself.
        WorldManifold contactManifold = contact.getWorldManifold();
        Vector2[] contactPoints = contactManifold.getPoints();
        Vector2 contactNormal = contactManifold.getNormal();

        Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();

        String fixtureAdata = (String) fixtureA.getUserData();
        String fixtureBdata = (String) fixtureB.getUserData();

        Body bodyA = fixtureA.getBody();
        Body bodyB = fixtureB.getBody();

        AbstractGameObject objectA = (AbstractGameObject) bodyA.getUserData();
        AbstractGameObject objectB = (AbstractGameObject) bodyB.getUserData();

        objectA.onCollision(objectB, contactNormal, contactPoints, fixtureAdata);
        objectB.onCollision(objectA, contactNormal, contactPoints, fixtureBdata);
    }

    @Override
    public void endContact(Contact contact) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }
}
