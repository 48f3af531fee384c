/*
 * Boots the game on a Device and checks that it starts on the splash screen. Within 30000 frames
 * it must reach the main menu, with the asset loader reporting full progress of 1.
 */
package app.fenleria.shootgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.fenleria.device.Device;
import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.screen.MainMenuScreen;
import app.fenleria.shootgame.screen.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	@Test
	public void splashLoadsEveryAssetThenShowsTheMainMenu() {
		Device device = new Device();
		assertTrue(device.screen() instanceof SplashScreen);

		device.waitFor(MainMenuScreen.class, 30000);

		assertEquals(1f, Assets.instance.getProgress(), 0f);
	}
}
