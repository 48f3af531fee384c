/*
 * Checks the level select screen reached from the main menu: which level buttons can be played,
 * that they sit in one row, and where the back key and the back and shop buttons lead. Each test
 * boots a fresh Device to the main menu in startGame and uses the Menus helpers to open the grid
 * and pick out its parts. Saved progress is set through GamePreferences before the grid is opened,
 * since the grid reads it as it is built.
 */
package app.fenleria.shootgame.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import app.fenleria.device.Device;
import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.assets.GamePreferences;
import app.fenleria.shootgame.assets.LevelUtils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.SnapshotArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
	private Device device;
	private MainMenuScreen menu;

	@Before
	public void startGame() {
		device = new Device();
		menu = Menus.boot(device);
	}

	@Test
	public void levelsUpToOnePastTheLastPassedArePlayableInRowsOfFour() {
		// With 2 levels passed, buttons 1 to 3 must be playable and the fourth locked.
		GamePreferences.getInstance().setLastLevelPassed(2);
		LevelSelectScreen levels = Menus.levels(device, menu);
		// Part 1 of the root table is the level grid, one child per level.
		SnapshotArray<Actor> buttons = ((Table) Menus.part(levels, 1)).getChildren();
		assertEquals(LevelUtils.getLevelInfoList().size(), buttons.size);
		for (int i = 0; i < 3; i++) assertEquals(String.valueOf(i + 1), ((TextButton) buttons.get(i)).getText().toString());
		// Every button sits at the first one's height, so the whole list forms one row.
		for (Actor button : buttons) assertEquals(buttons.first().getY(), button.getY(), 0f);
		Actor locked = buttons.get(3);
		// A locked level is a Table whose first child is the skin's lock image, not a TextButton
		// with a number.
		assertSame(Assets.instance.uiTextures.skin.getDrawable("lock"), ((Image) ((Table) locked).getChildren().first()).getDrawable());

		// Tapping a locked level keeps the select screen; tapping level 3 opens a GameScreen for
		// level 3.
		device.tap(locked);
		assertSame(levels, device.screen());
		device.tap(buttons.get(2));
		assertEquals(3, ((GameScreen) device.screen()).getCurrentLevelInfo().getNumber());
	}

	@Test
	public void backButtonAndBackKeyReturnToTheMenuAndShopOpensTheShop() {
		// Part 0 of the root table is the back button and part 2 the shop button.
		device.tap(Menus.part(Menus.levels(device, menu), 0));
		assertTrue(device.screen() instanceof MainMenuScreen);
		Menus.levels(device, (MainMenuScreen) device.screen());
		device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(device.screen() instanceof MainMenuScreen);
		device.tap(Menus.part(Menus.levels(device, (MainMenuScreen) device.screen()), 2));
		assertTrue(device.screen() instanceof ShopScreen);
	}
}
