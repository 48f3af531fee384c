/*
 * Plays levels through the LevelPlay base and checks the rules a level rests on: the order and
 * timing of waves, where enemies enter, how lives and score change, how shields break and return
 * to the pool, and how the bonus moves and pays. After each drawn frame, nextWave and onField read
 * the level's live game objects. nextWave leaves the frame count of a wave's first arrival in
 * framesToWave, so a test reads that field only after nextWave returns. Private state of the level
 * and its enemy manager is reached by reflection through Menus.field.
 */
package app.fenleria.shootgame.screen;

import static app.fenleria.shootgame.screen.Menus.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.fenleria.shootgame.assets.GamePreferences;
import app.fenleria.shootgame.domain.Wave;
import app.fenleria.shootgame.model.EnemyManager;
import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy3;
import app.fenleria.shootgame.model.gameobjects.enemies.EnemyBonus;
import app.fenleria.shootgame.model.gameobjects.enemies.EnemyCitizen;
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
	/**
	 * Index of the frame, within the last nextWave call, at which its first enemy appeared; 0
	 * means one was already there on the first check.
	 */
	private int framesToWave;

	/** Whether every enemy of the wave has come in. */
	private boolean allCame() throws Exception {
		// Reads the enemy manager's current Wave by reflection; its list empties as enemies are
		// placed, so empty means nothing of this wave is still waiting to come.
		return ((Wave) field(field(level, "enemyManager"), "currentWave")).getWave().isEmpty();
	}

	/**
	 * The distinct active enemies among the level's current game objects, in the order the level
	 * lists them.
	 */
	private List<Enemy> onField() {
		// The contains check keeps an object that the level lists twice from being counted twice.
		List<Enemy> enemies = new ArrayList<>();
		// An enemy that found no place is taken again in the same update and listed twice till the next one.
		for (AbstractGameObject o : level.getCurrentGameObjects()) if (o instanceof Enemy && o.isActive() && !enemies.contains(o)) enemies.add((Enemy) o);
		return enemies;
	}

	/**
	 * Draws frames until enemies come and returns them; each must come in at the top, y 8, clear of the others
	 * or stacked behind one. With clear, each is taken off the field as if shot as soon as it comes, until the
	 * whole wave has come (one that finds no free place comes later); else the first to come are returned.
	 */
	private List<Enemy> nextWave(boolean clear) throws Exception {
		List<Enemy> wave = new ArrayList<>(), before = onField();
		// Enemies already standing at the entry line are kept out of before, so ones waiting at
		// the top when the call starts count as part of this wave rather than being skipped.
		before.removeIf(enemy -> enemy.getYCenterPosition() >= 8);
		// At most 300 frames, five seconds at 60 frames a second; device.frame() runs after each
		// pass, so the first check sees the field as it was on entry.
		for (int frame = 0; frame < 300; frame++, device.frame()) {
			List<Enemy> come = onField();
			come.removeAll(before);
			for (Enemy enemy : come) {
				// Entry rule: the centre is at y 8 or higher and within 2.5 of the middle on x.
				assertTrue(enemy.getYCenterPosition() >= 8 && Math.abs(enemy.getXCenterPosition()) <= 2.5f);
				// Every other active enemy must share the newcomer's column or be at least half
				// the sum of both widths away, centre to centre; widths 1 and 1.2, for example,
				// need a gap of 1.1.
				for (Enemy other : onField())
					assertTrue("side by side, or stacked behind", other == enemy || other.getXCenterPosition() == enemy.getXCenterPosition()
							|| Math.abs(other.getXCenterPosition() - enemy.getXCenterPosition()) >= (other.getWidth() + enemy.getWidth()) / 2);
			}
			// Only the first frame with a newcomer sets framesToWave, so later arrivals in the
			// same wave leave it alone.
			if (wave.isEmpty() && !come.isEmpty()) framesToWave = frame;
			wave.addAll(come);
			// Removing each newcomer at once frees the top, so later members of the wave find room
			// and this wave never blocks the next.
			if (clear) for (Enemy enemy : come) level.deleteEnemy(enemy);
			// Taken after the deletions, so the next frame is compared against the field as it was
			// left.
			before = onField();
			// Without clear, the first frame with any newcomer ends the call; with clear, the call
			// runs until the manager has nothing left to place.
			if (!wave.isEmpty() && (!clear || allCame())) break;
		}
		return wave;
	}

	@Test
	public void wavesComeInOrderHalfASecondAfterTheFieldIsClearSpreadAtTheTopAndTheLastPassesTheLevel() throws Exception {
		open(1, 0);
		tap(gui("helpDialog"));
		String[] waves = { "[Enemy1, Enemy1, Enemy1]", "[Enemy1, Enemy1, Enemy1, Enemy1]", "[Enemy1, Enemy1, Enemy1, Enemy2]",
				"[Enemy1, Enemy1, Enemy2, Enemy2]" };
		for (String expected : waves) {
			List<String> names = new ArrayList<>();
			for (Enemy enemy : nextWave(true)) names.add(enemy.getClass().getSimpleName());
			// The first wave must come on the first frame checked; each later wave must come 32
			// frames after the field was cleared, about half a second at 60 frames a second.
			assertEquals("frames of 1/60 s", expected == waves[0] ? 0 : 32, framesToWave);
			// Sorted so that the comparison ignores the order in which the enemies came.
			names.sort(null);
			assertEquals(expected, names.toString());
		}
		// One more frame after the last wave is cleared lets the level see the empty field and
		// end.
		device.frame();
		assertTrue(level.isPaused());
		assertNotNull(gui("btNextLevel"));
		assertEquals(1, GamePreferences.getInstance().getLastLevelPassed());
	}

	@Test
	public void livesStopAtZeroWhenMoreOrcsCrossThanLivesAndTheScoreDropsFractions() throws Exception {
		open(1, 0);
		tap(gui("helpDialog"));
		// With one life and three orcs crossing together, the lives would drop below zero if the
		// level did not stop them at 0.
		level.setLifes(1);
		playUntilPaused(2000);
		assertEquals("three orcs crossed at once", 0, level.getLifes());
		assertTrue(gui("imageEnemy1").isVisible());

		// Adding 2.7 twice must give 4: each call drops its own fraction (2 + 2), rather than
		// keeping the sum 5.4 and flooring it to 5.
		level.increaseScore(2.7f);
		level.increaseScore(2.7f);
		assertEquals(4, level.getScore());
	}

	@Test
	public void orcsCrossingTheWallCostALifeEachAndACitizenNone() throws Exception {
		open(2, 1);
		tap(gui("helpDialog"));
		// Four lives against a first wave of three orcs and a citizen: ending at 1 shows one life
		// lost per orc and none for the citizen.
		level.setLifes(4);
		nextWave(false);
		// Draws frames until the first wave has fully come in and every enemy has left the field,
		// with a cap of 2000 frames.
		for (int i = 0; i < 2000 && !(onField().isEmpty() && allCame()); i++) device.frame();
		assertEquals("the first wave of three orcs and a citizen is gone", 1, level.getLifes());
		assertFalse(level.isPaused());
	}

	@Test
	public void aShieldTakesTheShotsTillItBreaksAndNoShieldStaysOutOfThePoolWithoutItsOrc() throws Exception {
		open(2, 1);
		tap(gui("helpDialog"));
		// The first two waves are cleared as they arrive; then up to three more are taken
		// uncleared until one holds an Enemy3.
		nextWave(true);
		nextWave(true);
		List<Enemy> wave = nextWave(false);
		for (int i = 0; i < 3 && wave.stream().noneMatch(enemy -> enemy instanceof Enemy3); i++) wave = nextWave(false);
		Enemy orc = wave.stream().filter(enemy -> enemy instanceof Enemy3).findFirst().get();
		// The shield is kept for the pool check below. The two loops shoot at this orc, first
		// until its shield breaks and then until it dies. Each loop also stops once the orc passes
		// y 0 or y -2, or the level pauses, so neither can run forever.
		Shield shield = orc.getShield();
		while (orc.getShield() != null && orc.getYCenterPosition() > 0 && !level.isPaused()) shootAt(enemy -> enemy == orc, 14);
		assertNull(orc.getShield());
		// Life 4, untouched, shows that every shot up to the break hit the shield.
		assertEquals("the orc was not touched", 4, orc.getLife());
		assertFalse("the broken shield is back in the pool", shield.isActive());
		while (orc.getLife() > 0 && orc.getYCenterPosition() > -2 && !level.isPaused()) shootAt(enemy -> enemy == orc, 14);
		assertEquals(0, orc.getLife());

		// The last wave has more to place than room, so an orc may find no place and come later.
		for (int i = 0; i < 5 && wave.stream().noneMatch(enemy -> enemy instanceof EnemyCitizen); i++) {
			// Each round removes the standing enemies, leaving FALLING ones to finish; up to five
			// rounds, until a wave holding a citizen has come.
			for (Enemy enemy : onField()) if (enemy.getState() != Enemy.EnemyState.FALLING) level.deleteEnemy(enemy);
			wave = nextWave(false);
		}
		// One second gives any orc that found no place time to come in later, together with its
		// shield.
		device.frames(60);
		int orcs = 0, shields = 0;
		// Counts active shields in the pool, and active orcs that still hold a shield; every
		// shield out of the pool must belong to such an orc, so the two counts must match.
		for (AbstractGameObject o : level.getGameObjectsFromPool())
			if (o instanceof Shield && o.isActive()) shields++;
			else if (o instanceof Enemy3 && o.isActive() && ((Enemy3) o).getShield() != null) orcs++;
		assertEquals("no shield is out of the pool without its orc, not even one of an orc that found no place", orcs, shields);
	}

	@Test
	public void aBonusRunsAwayFromTheSideItEntersAndShotShowsItsPointsWhereItFell() throws Exception {
		open(3, 2);
		tap(gui("helpDialog"));
		// addEnemyBonus is private, so it is called by reflection to bring a bonus in at once.
		Method addBonus = EnemyManager.class.getDeclaredMethod("addEnemyBonus");
		addBonus.setAccessible(true);
		addBonus.invoke(field(level, "enemyManager"));
		EnemyBonus bonus = null;
		// If several bonuses are present, the last one listed is the one tested.
		for (AbstractGameObject o : level.getCurrentGameObjects()) if (o instanceof EnemyBonus) bonus = (EnemyBonus) o;
		Method place = EnemyManager.class.getDeclaredMethod("setEnemyBonusPosition", EnemyBonus.class);
		place.setAccessible(true);
		// For each direction the bonus is placed and started again: direction 1 must start beyond
		// x -3 and move right at 3 units, and -1 is the mirror of that.
		for (int direction : new int[] { 1, -1 }) {
			bonus.setDirection(direction);
			place.invoke(field(level, "enemyManager"), bonus);
			bonus.start();
			assertEquals("enters on the far side", -direction, Math.signum(bonus.getXCenterPosition()), 0);
			assertTrue(Math.abs(bonus.getXCenterPosition()) > 3);
			assertEquals(3f * direction, bonus.getVelX(), 0);
			assertEquals(0, bonus.getVelY(), 0);
		}

		// Captured before shooting; with zero vertical speed, this is still the height at which
		// the bonus falls.
		float y = bonus.getY();
		int score = level.getScore();
		// The loop below shoots until the bonus dies, stopping if it gets past x 4 on either side
		// or the level pauses.
		final EnemyBonus target = bonus;
		while (target.getLife() > 0 && Math.abs(target.getXCenterPosition()) < 4 && !level.isPaused()) shootAt(enemy -> enemy == target, 14);
		assertEquals(score + 100, level.getScore());
		Object gui = field(field(device.screen(), "renderer"), "guiRenderer");
		assertEquals("100", field(gui, "bonusPoints"));
		// The points label must sit at 80 GUI pixels per world unit plus 400; a bonus at y 3, for
		// example, gives 640.
		assertEquals(80 * y + 400, ((Vector2) field(gui, "bonusPointsPosition")).y, 0.01);
	}
}
