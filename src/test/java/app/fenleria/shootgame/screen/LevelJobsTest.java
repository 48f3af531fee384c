/*
 * End-to-end level tests built on LevelPlay. Each test starts a fresh Device, opens a level with
 * chosen progress and inventory, dismisses the help dialog, and plays by tapping GUI items or
 * world points. Outcomes are checked through the Level, GUI item visibility, saved GamePreferences
 * and, by reflection on the screen's renderer, the view state. Expected numbers depend on the
 * level files: wave sizes, scores and which enemies appear.
 */
package app.fenleria.shootgame.screen;

import static app.fenleria.shootgame.screen.Menus.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.assets.GamePreferences;
import app.fenleria.shootgame.model.Level;
import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.model.gameobjects.bullets.Bullet1;
import app.fenleria.shootgame.model.gameobjects.bullets.Bullet3;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy5;
import app.fenleria.shootgame.model.gameobjects.enemies.EnemyCitizen;
import app.fenleria.shootgame.model.gameobjects.enemies.EnemyFinal1;
import app.fenleria.shootgame.model.guigame.GuiItem;
import app.fenleria.shootgame.model.guigame.Label;
import app.fenleria.shootgame.model.guigame.Window;
import app.fenleria.shootgame.model.weapons.Weapon;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A level played from MainActivity as a player does, one test per job. */
@RunWith(RobolectricTestRunner.class)
public class LevelJobsTest extends LevelPlay {

	@Test
	public void passingLevelOneSavesTheCoinsUnlocksLevelTwoAndNextOpensIt() throws Exception {
		open(1, 0);
		// Object count is recorded so the next check can show that nothing spawns during 30 frames
		// behind the help dialog.
		int shown = level.getCurrentGameObjects().size;
		device.frames(30);
		assertEquals("the help dialog holds the level", shown, level.getCurrentGameObjects().size);
		tap(gui("helpDialog"));
		assertFalse(level.isPaused());
		// With an empty inventory and an empty saved weapon, the player holds weapon1.
		assertEquals("weapon1", level.getPlayer().getWeapon().getName());

		// Shoots every enemy for up to 6000 frames, until the level pauses at its end.
		shootAt(enemy -> true, 6000);

		Window dialog = null;
		// Keeps the last shown Window, which is the end dialog.
		for (GuiItem item : level.getGuiItemList()) if (item.isVisible() && item instanceof Window) dialog = (Window) item;
		assertEquals(3, level.getLifes());
		// 12 orcs at 5 and 3 at 10 give 60 + 30 = 90; the total of 97 adds the 7 coins open() set.
		assertEquals("12 orcs of 5 and 3 of 10", 90, level.getScore());
		assertEquals("Score:90", ((Label) dialog.getChildrenList().get(0)).getText());
		assertEquals("Total:97", ((Label) dialog.getChildrenList().get(1)).getText());
		assertEquals("the score is added to the coins", 97, GamePreferences.getInstance().getCoins());
		// Progress moves from 0 levels passed to 1.
		assertEquals(1, GamePreferences.getInstance().getLastLevelPassed());

		Level passed = level;
		tap(gui("btNextLevel"));
		// level() reads the screen again; a different instance shows the next level was built
		// fresh.
		assertTrue(level() != passed);
		assertEquals(2, level.getLevelInfo().getNumber());
		assertTrue(gui("helpDialog") != null);
	}

	@Test
	public void orcsCrossingTheWallFailTheLevelAndRepeatStartsItAgain() throws Exception {
		open(1, 0);
		tap(gui("helpDialog"));
		// No shooting, so the orcs reach the wall and take every life until the level pauses.
		playUntilPaused(2000);

		assertEquals(0, level.getLifes());
		Object gui = field(field(device.screen(), "renderer"), "guiRenderer");
		// The -1 markers sit in a private list of the GUI renderer, read through two reflection
		// steps.
		assertEquals("a -1 for each life lost", 3, ((List<?>) field(gui, "deleteLifeRenderList")).size());
		// The failure dialog shows the enemy images, not the citizen or wizard ones, and offers
		// the shop.
		assertTrue(gui("imageEnemy1").isVisible() && gui("imageEnemy2").isVisible());
		assertFalse(gui("imageCitizen1Falling3").isVisible() || gui("imageWizardFallen").isVisible());
		assertTrue(gui("btShop").isVisible());

		Level failed = level;
		// Repeat builds a new level 1 with 3 lives and score 0.
		tap(gui("btRepeat"));
		assertTrue(level() != failed);
		assertEquals(1, level.getLevelInfo().getNumber());
		assertEquals(3, level.getLifes());
		assertEquals(0, level.getScore());
	}

	@Test
	public void shootingACitizenFailsTheLevelAndShopOpensTheShop() throws Exception {
		// Level 2 is opened with level 1 passed, so it is unlocked.
		open(2, 1);
		tap(gui("helpDialog"));
		// Only citizens are shot; the level ends after 3000 frames at most.
		shootAt(enemy -> enemy instanceof EnemyCitizen, 3000);

		assertTrue(level.isPaused());
		// Shooting a citizen fails the level without costing lives.
		assertEquals(3, level.getLifes());
		assertTrue(gui("imageCitizen1Falling3").isVisible());
		assertFalse(gui("imageEnemy1").isVisible() || gui("imageWizardFallen").isVisible());

		tap(gui("btShop"));
		// The shop screen must appear within one frame of the tap.
		device.waitFor(ShopScreen.class, 1);
	}

	@Test
	public void theShootingOrcsHitTheWizardTillTheLevelFailsAndReturnGoesToTheLevels() throws Exception {
		open(3, 2);
		tap(gui("helpDialog"));
		// Everything but Enemy5 is shot, so the shooting orcs stay alive to hit the wizard.
		shootAt(enemy -> !(enemy instanceof Enemy5), 6000);

		assertEquals(0, level.getLifes());
		assertTrue(gui("imageWizardFallen").isVisible());
		assertFalse(gui("imageEnemy1").isVisible() || gui("imageCitizen1Falling3").isVisible());
		// Allowed stops: y 0, plus, for each active Enemy5, its attack point plus 1.5 of its
		// heights. An attack point of 0 and height 1 add a stop at 1.5.
		List<Float> stops = new ArrayList<>(Arrays.asList(0f));
		for (AbstractGameObject o : level.getCurrentGameObjects())
			if (o instanceof Enemy5 && o.isActive()) stops.add(((Enemy5) o).getYPointToStartAttacking() + o.getHeight() * 1.5f);
		for (AbstractGameObject o : level.getCurrentGameObjects())
			if (o instanceof Enemy5 && o.isActive()) {
				// Every active Enemy5 must have stopped moving, with its y within 0.05 of some
				// stop.
				assertTrue(((Enemy) o).getState() != Enemy.EnemyState.MOVING);
				assertTrue("stops to shoot with its feet at y 0, or 1.5 heights behind the one it came in behind",
						stops.stream().anyMatch(stop -> Math.abs(stop - o.getY()) < 0.05));
			}

		tap(gui("btReturn"));
		device.waitFor(LevelSelectScreen.class, 1);
	}

	@Test
	public void pauseButtonAndBackKeyOpenThePauseDialogWhichResumesOrReturns() throws Exception {
		open(1, 0);
		tap(gui("helpDialog"));
		device.frames(60);

		tap(gui("btPause"));
		assertTrue(level.isPaused());
		// peek gives the last object of the libGDX Array.
		AbstractGameObject enemy = level.getCurrentGameObjects().peek();
		float y = enemy.getYCenterPosition();
		device.frames(30);
		// Exact equality: while paused, the enemy does not move at all.
		assertEquals(y, enemy.getYCenterPosition(), 0);

		tap(gui("btResume"));
		assertFalse(level.isPaused());
		// The pause dialog is hidden after resume, so the shown-item lookup finds no btResume.
		assertNull(gui("btResume"));
		device.frames(30);
		// After resuming, the enemy moves down again.
		assertTrue(enemy.getYCenterPosition() < y);

		// The back key pauses the level too, reopening the same dialog.
		device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(level.isPaused());
		tap(gui("btReturn"));
		device.waitFor(LevelSelectScreen.class, 1);
	}

	@Test
	public void theWeaponButtonCyclesTheWeaponsShowingEachAndShotsSpendAmmo() throws Exception {
		// The owned weapons are weapon5 with 15 ammo and weapon2 with 20.
		open(1, 0, item("weapon5", "app.fenleria.shootgame.model.weapons.Weapon5", 15), item("weapon2", "app.fenleria.shootgame.model.weapons.Weapon2", 20));
		tap(gui("helpDialog"));
		Object button = null;
		// Finds the view drawing btWeapon by matching its guiItem against the shown item.
		for (Object view : (List<?>) field(field(field(device.screen(), "renderer"), "guiRenderer"), "guiItemViewList"))
			if (field(view, "guiItem") == gui("btWeapon")) button = view;
		Weapon weapon2 = level.getPlayer().getWeapon();
		// The player starts with weapon2.
		assertEquals("the bought weapon is taken up", "weapon2", weapon2.getName());

		// The button cycles weapon2, weapon1, weapon5, weapon2. The button view's currentWeapon
		// and texture follow each change.
		tap(gui("btWeapon"));
		assertEquals("weapon1", level.getPlayer().getWeapon().getName());
		assertSame(level.getPlayer().getWeapon(), field(button, "currentWeapon"));
		assertSame(Assets.instance.uiElements.getTextureByName("weapon1"), field(button, "texture"));
		tap(gui("btWeapon"));
		// 15 frames pass before each shot.
		device.frames(15);
		// World point (-2, 2.4) becomes screen point (80, 208).
		tapWorld(-2, 2.4f);
		int bullets = 0;
		for (AbstractGameObject o : level.getCurrentGameObjects())
			if (o instanceof Bullet3 && o.isActive() && field(o.getView(), "texture") == Assets.instance.textures.getTextureByName("bullet3")) bullets++;
		assertEquals("weapon 5 fires two bullets drawn as bullet3", 2, bullets);
		tap(gui("btWeapon"));
		assertSame(weapon2, level.getPlayer().getWeapon());
		assertSame(Assets.instance.uiElements.getTextureByName("weapon2"), field(button, "texture"));

		device.frames(15);
		tapWorld(-2, 2.4f);
		// One shot spends one ammo, 20 to 19, though it fires two bullets.
		assertEquals(19, weapon2.getAmmo());
		bullets = 0;
		for (AbstractGameObject o : level.getCurrentGameObjects())
			if (o instanceof Bullet1 && o.isActive()) {
				bullets++;
				// Each bullet moves 2 left for every 5 up, a slope of -0.4 within 0.01.
				assertEquals("toward the touch", -2 / 5f, o.getVelX() / o.getVelY(), 0.01);
			}
		assertEquals("weapon 2 fires two bullets", 2, bullets);
	}

	@Test
	public void killingTheFinalOrcOpensTheWinScreenWhoseFireworksFollowTheLabelAndBackGoesToTheMenu() throws Exception {
		// Level 4 is opened with three levels passed and 50 life items.
		open(4, 3, item("life", null, 50));
		// The first three waves are taken off the field at once.
		boolean last = false;
		// Each frame removes every active enemy but the final one, for at most 2000 frames, until
		// an EnemyFinal1 appears. The test therefore does not have to clear the waves. The frame
		// is advanced in the loop's update clause.
		for (int i = 0; i < 2000 && !last; i++, device.frame())
			for (AbstractGameObject o : level.getCurrentGameObjects())
				if (o instanceof EnemyFinal1) last = true;
				else if (o instanceof Enemy && o.isActive()) level.deleteEnemy((Enemy) o);
		// The boss gets up to 20000 frames of aimed shots.
		shootAt(enemy -> enemy instanceof EnemyFinal1, 20000);

		WinScreen win = device.waitFor(WinScreen.class, 1);
		assertEquals(4, GamePreferences.getInstance().getLastLevelPassed());
		// Fireworks are still off after 100 frames and on by 140.
		device.frames(100);
		assertFalse((Boolean) field(win, "fireworksActive"));
		device.frames(40);
		assertTrue((Boolean) field(win, "fireworksActive"));
		// A tap near the top-left corner at (48, 48) goes back to the main menu.
		device.tap(48, 48);
		device.waitFor(MainMenuScreen.class, 1);
	}
}
