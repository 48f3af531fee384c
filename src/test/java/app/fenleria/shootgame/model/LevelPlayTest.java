/*
 * Plays level one end to end through the UI: menu Play, then the first cell of the level grid. It
 * checks the loaded Level's start state, the help-dialog pause, the first wave, an aimed shot and
 * the player's walk to the right limit. The private members playButton, levelGrid and level are
 * read by reflection through field(), so renaming them breaks this test. All timings are counted
 * in Device frames.
 */
package app.fenleria.shootgame.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import app.fenleria.device.Device;
import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.model.gameobjects.Player;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy1;
import app.fenleria.shootgame.screen.GameScreen;
import app.fenleria.shootgame.screen.LevelSelectScreen;
import app.fenleria.shootgame.screen.MainMenuScreen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {

	/**
	 * Looks only at the owner's own class, so a field declared in a superclass is not found.
	 */
	private static Object field(Object owner, String name) throws ReflectiveOperationException {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/**
	 * Collects only current objects that are enemies, in level order.
	 */
	private static Array<Enemy> enemies(Level level) {
		Array<Enemy> enemies = new Array<>();
		for (AbstractGameObject object : level.getCurrentGameObjects())
			if (object instanceof Enemy) enemies.add((Enemy) object);
		return enemies;
	}

	@Test
	public void levelOneLoadsFromTheMenuAndPlays() throws Exception {
		Device device = new Device();
		device.waitFor(MainMenuScreen.class, 30000); // asset loading runs on real threads
		device.frame();
		device.tap((Actor) field(device.screen(), "playButton"));
		LevelSelectScreen select = device.waitFor(LevelSelectScreen.class, 5);
		// 40 frames cover the half-second slide before a cell is tapped.
		device.frames(40); // the level grid slides in for half a second
		device.tap(((Table) field(select, "levelGrid")).getChildren().first());
		Level level = (Level) field(device.waitFor(GameScreen.class, 5), "level");

		// The scene gave the player, the limits of the two limit bodies and the pools.
		Player player = level.getPlayer();
		// The player starts at (0, -3.3).
		assertTrue(player.getPosition().epsilonEquals(0, -3.3f, 1e-5f));
		assertEquals(9f, level.getUpLimit(), 0f);
		assertEquals(-5.5f, level.getDownLimit(), 0f);
		int pooledEnemy1 = 0;
		for (AbstractGameObject object : level.getGameObjectsFromPool()) {
			assertFalse(object.isActive());
			if (object instanceof Enemy1) pooledEnemy1++;
		}
		// All pooled objects start inactive, and four of them are Enemy1.
		assertEquals(4, pooledEnemy1);

		// The help dialog holds the level until it is tapped; then the first wave (3 Enemy1) starts.
		assertTrue(level.isPaused());
		// With the dialog up, five frames spawn no enemy.
		device.frames(5);
		assertEquals(0, enemies(level).size);
		// A tap at the screen centre dismisses the help dialog.
		device.tap(Device.WIDTH / 2, Device.HEIGHT / 2);
		assertFalse(level.isPaused());
		Array<Enemy> wave = enemies(level);
		assertEquals(3, wave.size);

		// The enemies come down into view.
		device.frames(240);
		Enemy target = wave.first();
		for (Enemy enemy : wave) {
			// After 240 frames every enemy's centre is below y 3.
			assertTrue(enemy.getYCenterPosition() < 3f);
			// The target is the enemy whose centre lies closest to x 0.
			if (Math.abs(enemy.getXCenterPosition()) < Math.abs(target.getXCenterPosition())) target = enemy;
		}

		// A tap above the shoot line fires a bullet (speed 7) at the nearest one, aimed where it will be.
		Vector2 muzzle = new Vector2(player.getXCenterPosition(), player.getYCenterPosition() + player.getHeight() / 2);
		float lead = muzzle.dst(target.getPosition()) / 7f * -target.getVelY();
		// project gives screen y from the bottom; the tap needs it from the top, hence
		// Device.HEIGHT - aim.y.
		Vector3 aim = level.getWorldRenderer().getCamera()
				.project(new Vector3(target.getXCenterPosition(), target.getYCenterPosition() - lead, 0));
		device.tap(aim.x, Device.HEIGHT - aim.y);
		device.frames(60);
		// After one hit the target has 1 life left, while the others still have 2.
		for (Enemy enemy : wave) assertEquals(enemy == target ? 1 : 2, enemy.getLife());

		// A touch held below the shoot line walks the player right until the right limit stops it.
		device.touch(MotionEvent.ACTION_DOWN, Device.WIDTH - 10, Device.HEIGHT - 10);
		device.frames(90);
		float rightEdge = player.getX() + player.getWidth();
		// The right edge must reach the limit and stop within 0.05 past it.
		assertTrue(rightEdge >= level.getRightLimit() && rightEdge < level.getRightLimit() + 0.05f);
		device.touch(MotionEvent.ACTION_UP, Device.WIDTH - 10, Device.HEIGHT - 10);
		// Releasing the touch zeroes the horizontal speed at once.
		assertEquals(0f, player.getVelX(), 0f);
	}
}
