/*
 * Exercises Android recreation of the game activity through Device.recreate and through a Device
 * built with a saved Bundle, checking which screen and level state come back. After each
 * recreation the splash loads the assets again, so loaded draws frames until the splash is gone
 * and then checks the screen it led to. shootOne and enemies find Enemy1 objects and shoot them
 * with taps converted from world to screen coordinates. The device field is reassigned at every
 * recreation, so the helpers always act on the current Device.
 */
package app.fenleria.shootgame.screen;

import static app.fenleria.shootgame.screen.Menus.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.fenleria.device.Device;
import app.fenleria.shootgame.model.Level;
import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy1;
import app.fenleria.shootgame.model.guigame.GuiItem;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The activity recreated by Android (state saved, destroyed, started again with the state). */
@RunWith(RobolectricTestRunner.class)
public class RecreateTest {
	/** Frames for the splash to load every asset; loading runs on a thread, so this is generous. */
	private static final int LOAD = 6000;
	private Device device;

	@Test
	public void levelInProgressComesBackWithLivesScoreAndRemainingEnemiesWithoutHelp() throws Exception {
		// tapPlay assigns the device field, so it must run before the waitFor below uses it.
		tapPlay(new Device());
		LevelSelectScreen select = device.waitFor(LevelSelectScreen.class, 10);
		device.frames(60);
		device.tap(button(select.stage.getRoot(), "1"));
		// The level is a private field of the game screen, read by reflection.
		Level level = (Level) field(device.waitFor(GameScreen.class, 10), "level");
		device.frames(2);
		device.tap(240, 400); // closes the help dialog
		shootOne(level);
		// Draws frames until a life is lost and at least four Enemy1 are on the field, failing
		// after 2000 frames.
		for (int i = 0; level.getLifes() == 3 || enemies(level).size() < 4; i++) { // the rest of wave 1 crosses, wave 2 comes
			assertTrue("wave 2 not reached", i < 2000);
			device.frame();
		}
		shootOne(level);
		shootOne(level);
		// Captured just before recreation, to compare with what the restored level shows.
		int lifes = level.getLifes(), score = level.getScore(), left = enemies(level).size();
		assertTrue("too few shot", left < 3); // of wave 2's 4: fewer than any wave has at its start

		// recreate returns a new Device for the new activity, so the field is replaced before
		// anything else uses it.
		device = device.recreate();

		Level back = (Level) field(loaded(GameScreen.class), "level");
		assertEquals(1, back.getLevelInfo().getNumber());
		assertEquals(lifes, back.getLifes());
		assertEquals(score, back.getScore());
		// A restored level must not show the help dialog again.
		for (GuiItem item : back.getGuiItemList()) assertFalse("help shown", item.isVisible() && item.getId().equals("helpDialog"));
		// Restored enemies come in over several frames, so the loop waits up to 300 frames for the
		// first.
		for (int i = 0; enemies(back).isEmpty(); i++) {
			assertTrue("no enemies came back", i < 300);
			device.frame();
		}
		// A further second lets every restored enemy appear before they are counted; the count
		// must equal left exactly.
		device.frames(60);
		assertEquals(left, enemies(back).size());
	}

	@Test
	public void levelSelectAndShopComeBackAsThemselves() throws Exception {
		tapPlay(new Device());
		device.waitFor(LevelSelectScreen.class, 10);
		device = device.recreate();
		LevelSelectScreen select = loaded(LevelSelectScreen.class);
		device.frames(60);
		device.tap((Actor) field(select, "shopButton"));
		device.waitFor(ShopScreen.class, 10);
		device = device.recreate();
		loaded(ShopScreen.class);
	}

	@Test
	public void savedScreenThatCannotBeRebuiltFallsBackToTheMainMenu() {
		device = new Device();
		device.frames(20);
		device = device.recreate(); // during loading: the splash is saved
		loaded(MainMenuScreen.class);

		Bundle state = new Bundle();
		// A saved screen name with no class behind it must lead to the main menu instead of
		// failing the start.
		state.putString("currentScreen", "app.fenleria.shootgame.screen.RemovedScreen");
		device = new Device(state);
		loaded(MainMenuScreen.class);
		state.putString("currentScreen", GameScreen.class.getName()); // a level with no level info
		device = new Device(state);
		loaded(MainMenuScreen.class);
	}

	/** Draws frames until the splash has loaded the assets and gone, and checks the screen it went to. */
	private <T extends Screen> T loaded(Class<T> expected) {
		Screen splash = device.screen();
		// The splash is whatever screen shows right after creation; any change of screen ends the
		// wait, with a cap of LOAD frames.
		for (int i = 0; device.screen() == splash; i++) {
			assertTrue("assets not loaded", i < LOAD);
			device.frame();
		}
		assertEquals(expected, device.screen().getClass());
		return expected.cast(device.screen());
	}

	private void tapPlay(Device started) {
		device = started;
		MainMenuScreen menu = loaded(MainMenuScreen.class);
		device.frames(60);
		device.tap(menu.playButton);
	}

	/** Taps on the line from the player's gun through an Enemy1 until one is hit and gone. */
	private void shootOne(Level level) throws Exception {
		Camera camera = level.getWorldRenderer().getCamera();
		int score = level.getScore(), count = enemies(level).size();
		// Tries again every three frames until the score changes, up to 100 tries.
		for (int i = 0; level.getScore() == score; i++) {
			assertTrue("no hit", i < 100);
			AbstractGameObject enemy = enemies(level).get(0), player = level.getPlayer();
			float gunY = player.getPosition().y + player.getHeight() / 2;
			// Aims at the midpoint between the gun and the enemy's centre, on the line of the
			// shot; a gun at (0, 1) and an enemy centre at (2, 5), for example, give (1, 3).
			float x = (player.getPosition().x + enemy.getXCenterPosition()) / 2;
			float y = (gunY + enemy.getYCenterPosition()) / 2;
			float pixels = Device.HEIGHT / 10f; // the world view is 10 units high
			// World to screen: the offset from the camera centre times pixels per unit, plus half
			// the screen; y is flipped because screen y grows downward.
			device.tap((x - camera.position.x) * pixels + Device.WIDTH / 2f, (camera.position.y - y) * pixels + Device.HEIGHT / 2f);
			device.frames(3);
		}
		// The score rises before the hit enemy leaves the list, so frames are drawn until the
		// count drops, up to 300.
		for (int i = 0; enemies(level).size() == count; i++) {
			assertTrue("hit enemy not gone", i < 300);
			device.frame();
		}
	}

	private static List<AbstractGameObject> enemies(Level level) {
		List<AbstractGameObject> enemies = new ArrayList<>();
		// Only active Enemy1 objects are counted, so other kinds on the field never change the
		// numbers compared.
		for (AbstractGameObject object : level.getCurrentGameObjects())
			if (object instanceof Enemy1 && object.isActive()) enemies.add(object);
		return enemies;
	}

	/**
	 * Searches nested groups depth-first for the first TextButton with exactly that text; returns
	 * null if there is none.
	 */
	private static TextButton button(Group group, String text) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text)) return (TextButton) actor;
			TextButton found = actor instanceof Group ? button((Group) actor, text) : null;
			if (found != null) return found;
		}
		return null;
	}
}
