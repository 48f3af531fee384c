/*
 * Helpers shared by the screen tests: boot waits out the splash until the main menu is up, levels
 * opens the level grid from that menu, part picks a child of the grid screen's root table, and
 * field reads private state by reflection. boot comes first, since the others work from the menu
 * it returns.
 */
package app.fenleria.shootgame.screen;

import app.fenleria.device.Device;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.lang.reflect.Field;

/** Shared steps of the menu tests. */
final class Menus {

	/**
	 * Asset loading runs on a real thread, so the splash may need many frames on a busy machine;
	 * then one frame lays the menu out.
	 */
	static MainMenuScreen boot(Device device) {
		MainMenuScreen menu = device.waitFor(MainMenuScreen.class, 30000);
		device.frame();
		return menu;
	}

	/** Taps Play and lets the level grid finish sliding in (half a second). */
	static LevelSelectScreen levels(Device device, MainMenuScreen menu) {
		// The tap alone starts the change; the 40 frames give the new screen time to settle before
		// it is read.
		device.tap(menu.playButton);
		device.frames(40);
		return (LevelSelectScreen) device.screen();
	}

	/** The level select's root table holds the back button, the level grid and the shop button. */
	static Actor part(LevelSelectScreen levels, int index) {
		return ((Table) levels.stage.getActors().first()).getChildren().get(index);
	}

	/** A field of the object or of one of its classes' ancestors, by name. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		// Starts at the runtime class and climbs the superclasses; a miss moves one level up, and
		// only a miss on Object ends the search, as an AssertionError.
		for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				if (type == Object.class) throw new AssertionError(e);
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
	}
}
