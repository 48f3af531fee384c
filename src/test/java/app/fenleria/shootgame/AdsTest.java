/*
 * Drives the real game through a Device: boot, splash, main menu, level grid, back, then the level
 * grid again. It counts the load and show calls recorded on InterstitialAd. showLevelSelectTwice
 * is shared with AdsOfflineTest, and its afterFirst hook runs between the two visits so a caller
 * can check state at that point.
 */
package app.fenleria.shootgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import app.fenleria.device.Device;
import app.fenleria.shootgame.ads.AdManager;
import app.fenleria.shootgame.screen.LevelSelectScreen;
import app.fenleria.shootgame.screen.MainMenuScreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The interstitial shown from the second showing of the level grid on. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/** Main menu Play -> level grid -> back key -> Play again; ads run on the UI thread. */
	static void showLevelSelectTwice(Device device, Runnable afterFirst) throws Exception {
		// Assets load on libGDX's executor thread, so the frame count of the splash varies.
		tapPlay(device, 30000);
		// The grid is given 10 frames to appear after each Play tap.
		device.waitFor(LevelSelectScreen.class, 10);
		afterFirst.run();
		device.key(KeyEvent.KEYCODE_BACK);
		// Assets are loaded by now, so 10 frames are enough to reach the menu again.
		tapPlay(device, 10);
		device.waitFor(LevelSelectScreen.class, 10);
		// One more frame so the second visit's ad request has run before the caller reads the
		// counters.
		device.frame();
	}

	/** Waits for the menu and a frame, which lays its table out, then taps Play. */
	private static void tapPlay(Device device, int maxFrames) throws Exception {
		MainMenuScreen menu = device.waitFor(MainMenuScreen.class, maxFrames);
		device.frame();
		// playButton is private and read by reflection; renaming it makes this throw
		// NoSuchFieldException and fail the test.
		Field field = MainMenuScreen.class.getDeclaredField("playButton");
		field.setAccessible(true);
		device.tap((Actor) field.get(menu));
	}

	@Test
	public void secondLevelSelectShowsOneInterstitialAndRequestsTheNext() throws Exception {
		Device device = new Device();
		assertTrue(device.activity.adManager instanceof AdManager);
		// One interstitial is requested at startup, before any screen is shown.
		assertEquals(1, InterstitialAd.loadCount);

		// The first visit shows nothing.
		showLevelSelectTwice(device, () -> assertEquals(0, InterstitialAd.showCount));

		// The second visit shows the loaded ad once and requests the next, giving 1 show and 2
		// loads.
		assertEquals(1, InterstitialAd.showCount);
		assertEquals(2, InterstitialAd.loadCount);
	}
}
