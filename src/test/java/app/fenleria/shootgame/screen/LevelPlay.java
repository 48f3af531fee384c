/*
 * Base of the level tests: it holds the Device and the current Level that subclass tests share. It
 * gives them steps to open a level, find shown GUI items, tap items or world points, and play
 * until the level pauses. open must run first, since every other step reads device or level.
 * level() must be called again after anything that replaces the Level, such as next or repeat.
 * Coordinates assume the 480x800 device and a camera showing x -3..3 and y -5..5.
 */
package app.fenleria.shootgame.screen;

import static app.fenleria.shootgame.screen.Menus.field;

import app.fenleria.device.Device;
import app.fenleria.shootgame.assets.GamePreferences;
import app.fenleria.shootgame.domain.ShopItem;
import app.fenleria.shootgame.model.Level;
import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy;
import app.fenleria.shootgame.model.gameobjects.enemies.EnemyCitizen;
import app.fenleria.shootgame.model.guigame.GuiItem;
import app.fenleria.shootgame.model.guigame.Window;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.Arrays;
import java.util.function.Predicate;

/** Shared steps of the level tests: a player who opens a level from the main menu and plays it. */
abstract class LevelPlay {
	Device device;
	Level level;

	/** Starts the app with the given levels passed and items owned, and opens level n from the level grid. */
	Level open(int n, int passed, ShopItem... inventory) throws Exception {
		device = new Device();
		// Up to 20000 frames for assets to load before the menu appears.
		MainMenuScreen menu = device.waitFor(MainMenuScreen.class, 20000);
		// Preferences are set after the menu appears and before Play, so the level grid and the
		// level read them. The 7 coins give the 97 total in the first job test.
		GamePreferences.getInstance().setLastLevelPassed(passed);
		GamePreferences.getInstance().setCoins(7);
		GamePreferences.getInstance().setPlayerInventory(Arrays.asList(inventory));
		GamePreferences.getInstance().setLastWeaponSelected("");
		// 40 frames pass before each tap on the menu and on the grid.
		device.frames(40);
		device.tap(menu.playButton);
		LevelSelectScreen select = device.waitFor(LevelSelectScreen.class, 1);
		device.frames(40);
		// Level buttons are TextButtons whose text is the level number, found anywhere under the
		// stage root.
		device.tap(button(select.stage.getRoot(), String.valueOf(n)));
		return level();
	}

	Level level() throws Exception {
		// Stores and returns the GameScreen's level, waiting at most one frame for that screen.
		return level = (Level) field(device.waitFor(GameScreen.class, 1), "level");
	}

	static ShopItem item(String name, String className, int amount) {
		ShopItem item = new ShopItem();
		item.setName(name);
		item.setClassName(className);
		item.setAmount(amount);
		return item;
	}

	/**
	 * Depth-first search through nested groups in child order; gives the first match, or null when
	 * none.
	 */
	static TextButton button(Group group, String text) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text)) return (TextButton) actor;
			if (actor instanceof Group && button((Group) actor, text) != null) return button((Group) actor, text);
		}
		return null;
	}

	/** The shown GUI item with this id, looking inside the shown dialogs too. */
	GuiItem gui(String id) {
		// Searches one level deep: shown items, then the children of shown Windows. Hidden items
		// and everything inside them are skipped, and the children's own visibility is not
		// checked. Returns null when the id is absent.
		for (GuiItem item : level.getGuiItemList()) {
			if (!item.isVisible()) continue;
			if (item.getId().equals(id)) return item;
			if (item instanceof Window) for (GuiItem child : ((Window) item).getChildrenList())
				if (child.getId().equals(id)) return child;
		}
		return null;
	}

	/** GUI units are screen pixels on the 480x800 device, y from the bottom. */
	void tap(GuiItem item) {
		// Flips y: an item with centre y 720 is tapped 80 pixels from the top.
		device.tap(item.getXCenterPosition(), 800 - item.getYCenterPosition());
	}

	/** A tap on a world point: the camera shows x -3..3 and y -5..5, 80 pixels a unit. */
	void tapWorld(float x, float y) {
		// x -2 maps to pixel 80 and y 2.4 to pixel 208 from the top.
		device.tap((x + 3) * 80, (5 - y) * 80);
	}

	/** Frames until the level pauses or maxFrames have passed. */
	void playUntilPaused(int maxFrames) {
		// Checks the pause before every frame, so it stops on the frame the level pauses.
		for (int i = 0; i < maxFrames && !level.isPaused(); i++) device.frame();
	}

	/**
	 * Taps where the lowest shown enemy the filter accepts will be when a bullet gets there, never with a
	 * citizen near the line of fire, until the level pauses or leaves the screen.
	 */
	void shootAt(Predicate<Enemy> wanted, int maxFrames) {
		Object screen = device.screen();
		// Also stops when the screen changes, as when a win screen replaces the game.
		for (int i = 0; i < maxFrames && !level.isPaused() && device.screen() == screen; i++) {
			Enemy target = null;
			// A target must be active, accepted, not FALLING, centred below 4.5 and within 2.9 of
			// x 0. Of these, the lowest centre is taken.
			for (AbstractGameObject o : level.getCurrentGameObjects())
				if (o instanceof Enemy && o.isActive() && wanted.test((Enemy) o) && ((Enemy) o).getState() != Enemy.EnemyState.FALLING
						&& o.getYCenterPosition() < 4.5f && Math.abs(o.getXCenterPosition()) < 2.9f
						&& (target == null || o.getYCenterPosition() < target.getYCenterPosition())) target = (Enemy) o;
			// The gun is 0.7 above the player's centre, half of the player's 1.4 height.
			float gunX = level.getPlayer().getXCenterPosition(), gunY = level.getPlayer().getYCenterPosition() + 0.7f;
			boolean clear = target != null;
			// For each active citizen above the gun, this finds where the line to the target
			// passes at the citizen's height. A citizen within 1 unit of that point blocks the
			// shot. With the gun at (0, -2.6) and the target at (2, 2.4), the line passes x 1 at y
			// -0.1. A citizen there at x 1.5 is 0.5 away and blocks.
			for (AbstractGameObject o : level.getCurrentGameObjects())
				if (clear && o instanceof EnemyCitizen && o != target && o.isActive() && o.getYCenterPosition() > gunY)
					clear = Math.abs(o.getXCenterPosition() - gunX - (target.getXCenterPosition() - gunX)
							* (o.getYCenterPosition() - gunY) / (target.getYCenterPosition() - gunY)) > 1;
			// No target or a blocked line: one frame passes, and the loop step still counts it.
			if (!clear) {
				device.frame();
				continue;
			}
			// Flight time is distance over the bullet speed of 7.
			float time = (float) Math.hypot(target.getXCenterPosition() - gunX, target.getYCenterPosition() - gunY) / 7;
			// Aims where the target will be after that time, on both axes.
			tapWorld(target.getXCenterPosition() + target.getVelX() * time, target.getYCenterPosition() + target.getVelY() * time);
			device.frames(12);
			// Each shot counts 14 frames toward maxFrames: these 13 plus the loop step.
			i += 13;
		}
	}
}
