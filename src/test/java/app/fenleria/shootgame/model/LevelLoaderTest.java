/*
 * Loads the level file through LevelLoader on a running Device and checks the objects it builds.
 * The tests cover each object's size from its fixtures, the fixture and body user data, which
 * objects start active or flagged as bullets, and the up and down limits. Setup runs before every
 * test, so each test gets a fresh loader and object array.
 */
package app.fenleria.shootgame.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.fenleria.device.Device;
import app.fenleria.shootgame.domain.GameObjectInfo;
import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.model.gameobjects.bullets.Bullet;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.utils.Array;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level file read through LevelLoader, as Level reads it. */
@RunWith(RobolectricTestRunner.class)
public class LevelLoaderTest {

	private LevelLoader loader;
	private Array<AbstractGameObject> objects;

	@Before
	public void load() {
		// Built only for its side effect; the instance is not kept.
		new Device(); // a running game, for Gdx.files
		loader = new LevelLoader();
		loader.loadLevel();
		objects = loader.getGameObjects();
	}

	private AbstractGameObject named(String name) {
		// Returns the first object with the name; a missing one fails with its name as the
		// message.
		for (AbstractGameObject object : objects) if (object.getName().equals(name)) return object;
		throw new AssertionError(name);
	}

	@Test
	public void polygonsGiveTheirBoxCirclesTheirDiameterAndSensorsNothing() {
		// A box gives its full size: width 1, height 1.4.
		AbstractGameObject player = named("player"); // a 1 x 1.4 box
		assertEquals(1f, player.getWidth(), 1e-5f);
		assertEquals(1.4f, player.getHeight(), 1e-5f);
		// A circle gives its diameter on both axes: radius 0.1 gives 0.2.
		AbstractGameObject bullet = named("bullet1"); // a circle of radius 0.1
		assertEquals(0.2f, bullet.getWidth(), 1e-5f);
		assertEquals(0.2f, bullet.getHeight(), 1e-5f);
		// The sensor circle of radius 1.6 would give 3.2, yet the size stays 2.4, so sensor
		// fixtures are left out of the size.
		AbstractGameObject boss = named("enemyFinal1"); // a 2.4 box and a sensor circle of radius 1.6
		assertEquals(2.4f, boss.getWidth(), 1e-5f);
		assertEquals(2.4f, boss.getHeight(), 1e-5f);
	}

	@Test
	public void everyFixtureCarriesTheNameTheObjectInfoGivesIt() {
		for (AbstractGameObject object : objects) {
			GameObjectInfo info = null;
			// Keeps the last info with the object's name. If none matches, info stays null and the
			// getFixtures call below throws, failing the test.
			for (GameObjectInfo each : loader.getGameObjectInfoList()) if (each.getName().equals(object.getName())) info = each;
			for (Fixture fixture : object.getBody().getFixtureList()) {
				assertTrue(object.getName() + " " + fixture.getUserData(),
						Arrays.asList(info.getFixtures()).contains(fixture.getUserData()));
				// Each fixture's body carries its game object as user data, so a fixture leads
				// back to its object.
				assertEquals(object, fixture.getBody().getUserData());
			}
		}
		// Index 1: the sensor is the boss body's second fixture.
		Fixture sensor = named("enemyFinal1").getBody().getFixtureList().get(1);
		assertTrue(sensor.isSensor());
		assertEquals("enemy_final1_sensor", sensor.getUserData());
	}

	@Test
	public void onlyThePlayerWallAndLimitsStartActiveAndOnlyBulletsAreBullets() {
		int active = 0;
		for (AbstractGameObject object : objects) {
			if (object.isActive()) {
				active++;
				assertTrue(object.getName(), Arrays.asList("player", "wall", "limit").contains(object.getName()));
			}
			// isBullet must be true exactly for Bullet instances, and false for every other
			// object.
			assertEquals(object.getName(), object instanceof Bullet, object.isBullet());
		}
		// Four active objects from three names, so two are named limit.
		assertEquals(4, active);
		// The loader reports the same limits the level test later reads from Level: 9 up and -5.5
		// down.
		assertEquals(9f, loader.getUpLimit(), 0f);
		assertEquals(-5.5f, loader.getDownLimit(), 0f);
	}
}
