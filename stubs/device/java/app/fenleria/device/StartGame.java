// The README's start command: starts the game as Android does, on the device stand-in (Device), and
// draws frames until the main menu is up, printing each screen that is shown. Not part of the tests.
package app.fenleria.device;

import com.badlogic.gdx.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() {
		Device device = new Device();
		Screen shown = null;
		for (int frame = 0; frame < 30000; frame++) {
			if (device.screen() != shown) {
				shown = device.screen();
				System.out.println("frame " + frame + ": " + shown.getClass().getSimpleName() + " is shown");
				if (shown.getClass().getSimpleName().equals("MainMenuScreen")) return;
			}
			device.frame();
		}
		throw new AssertionError("the main menu was not reached");
	}
}
