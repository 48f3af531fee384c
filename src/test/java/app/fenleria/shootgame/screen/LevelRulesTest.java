package app.fenleria.shootgame.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.fenleria.shootgame.assets.GamePreferences;
import app.fenleria.shootgame.model.EnemyManager;
import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy3;
import app.fenleria.shootgame.model.gameobjects.enemies.EnemyBonus;
import app.fenleria.shootgame.model.gameobjects.enemies.Shield;

import com.badlogic.gdx.math.Vector2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules a level rests on; the field is cleared or a bonus called directly where a player's hands cannot do it at will. */
@RunWith(RobolectricTestRunner.class)
public class LevelRulesTest extends LevelPlay {
	private int framesToWave;

	/** Draws frames until enemies come in at the top and returns them as they stand that frame. */
	private List<Enemy> nextWave() {
		List<Enemy> wave = new ArrayList<>();
		for (framesToWave = 1; framesToWave < 200; framesToWave++) {
			device.frame();
			for (AbstractGameObject o : level.getCurrentGameObjects())
				if (o instanceof Enemy && o.isActive() && o.getYCenterPosition() > 7.5f) wave.add((Enemy) o);
			if (!wave.isEmpty()) return wave;
		}
		return wave;
	}

	/** Takes the enemies still standing off the field, as if shot. */
	private void clear(List<Enemy> enemies) {
		for (Enemy enemy : enemies) if (enemy.getState() != Enemy.EnemyState.FALLING) level.deleteEnemy(enemy);
	}

	@Test
	public void wavesComeInOrderHalfASecondAfterTheFieldIsClearSpreadAtTheTopAndTheLastPassesTheLevel() throws Exception {
		open(1, 0);
		tap(gui("helpDialog"));
		String[] waves = { "[Enemy1, Enemy1, Enemy1]", "[Enemy1, Enemy1, Enemy1, Enemy1]", "[Enemy1, Enemy1, Enemy1, Enemy2]",
				"[Enemy1, Enemy1, Enemy2, Enemy2]" };
		for (String expected : waves) {
			List<Enemy> wave = nextWave();
			assertEquals("frames of 1/60 s", expected == waves[0] ? 1 : 32, framesToWave);
			List<String> names = new ArrayList<>();
			for (Enemy enemy : wave) {
				names.add(enemy.getClass().getSimpleName());
				assertTrue(Math.abs(enemy.getXCenterPosition()) <= 2.5f);
				for (Enemy other : wave)
					assertTrue(other == enemy || other.getYCenterPosition() != enemy.getYCenterPosition()
							|| Math.abs(other.getXCenterPosition() - enemy.getXCenterPosition()) >= (other.getWidth() + enemy.getWidth()) / 2);
			}
			names.sort(null);
			assertEquals(expected, names.toString());
			assertEquals("spawned at y 8, one step down", 8 - 0.02f, wave.get(0).getYCenterPosition(), 0.03f);
			clear(wave);
		}
		device.frame();
		assertTrue(level.isPaused());
		assertNotNull(gui("btNextLevel"));
		assertEquals(1, GamePreferences.getInstance().getLastLevelPassed());
	}

	@Test
	public void livesStopAtZeroWhenMoreOrcsCrossThanLivesAndTheScoreDropsFractions() throws Exception {
		open(1, 0);
		tap(gui("helpDialog"));
		level.setLifes(1);
		playUntilPaused(2000);
		assertEquals("three orcs crossed at once", 0, level.getLifes());
		assertTrue(gui("imageEnemy1").isVisible());

		level.increaseScrore(2.7f);
		level.increaseScrore(2.7f);
		assertEquals(4, level.getScore());
	}

	@Test
	public void aShieldTakesTheShotsTillItBreaksThenGoesBackForTheNextWave() throws Exception {
		open(2, 1);
		tap(gui("helpDialog"));
		clear(nextWave());
		clear(nextWave());
		List<Enemy> wave = nextWave();
		for (Enemy orc : wave) {
			if (!(orc instanceof Enemy3)) continue;
			Shield shield = orc.getShield();
			while (orc.getShield() != null && orc.getYCenterPosition() > 0) shootAt(enemy -> enemy == orc, 14);
			assertNull(orc.getShield());
			assertEquals("the orc was not touched", 4, orc.getLife());
			assertFalse("the broken shield is back in the pool", shield.isActive());
			while (orc.getLife() > 0 && orc.getYCenterPosition() > -2) shootAt(enemy -> enemy == orc, 14);
			assertEquals(0, orc.getLife());
		}
		clear(wave);
		for (Enemy enemy : nextWave()) if (enemy instanceof Enemy3) assertNotNull(enemy.getShield());
	}

	@Test
	public void aBonusRunsAwayFromTheSideItEntersAndShotShowsItsPointsWhereItFell() throws Exception {
		open(3, 2);
		tap(gui("helpDialog"));
		Method addBonus = EnemyManager.class.getDeclaredMethod("addEnemyBonus");
		addBonus.setAccessible(true);
		addBonus.invoke(field(level, "enemyManager"));
		EnemyBonus bonus = null;
		for (AbstractGameObject o : level.getCurrentGameObjects()) if (o instanceof EnemyBonus) bonus = (EnemyBonus) o;
		assertTrue(Math.abs(bonus.getXCenterPosition()) > 3);
		assertEquals(-Math.signum(bonus.getXCenterPosition()), Math.signum(bonus.getVelX()), 0);
		assertEquals(bonus.getDirection(), Math.signum(bonus.getVelX()), 0);
		assertEquals(0, bonus.getVelY(), 0);

		float y = bonus.getY();
		int score = level.getScore();
		final EnemyBonus target = bonus;
		while (target.getLife() > 0 && Math.abs(target.getXCenterPosition()) < 4) shootAt(enemy -> enemy == target, 14);
		assertEquals(score + 100, level.getScore());
		Object gui = field(field(device.screen(), "renderer"), "guiRenderer");
		assertEquals("100", field(gui, "bonusPoints"));
		assertEquals(80 * y + 400, ((Vector2) field(gui, "bonusPointsPosition")).y, 0.01);
	}
}
