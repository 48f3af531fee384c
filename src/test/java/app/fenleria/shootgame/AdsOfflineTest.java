/*
 * Runs the same level-grid round trip as AdsTest with the network reported as disconnected. It
 * checks that the activity built no ad manager and that the InterstitialAd load and show counters
 * stayed at zero.
 */
package app.fenleria.shootgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import app.fenleria.device.Device;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Without a connected network the game sets up no ads and its ad requests do nothing. */
@RunWith(RobolectricTestRunner.class)
public class AdsOfflineTest {

	@Test
	public void noNetworkMeansNoAdManagerAndTheLevelGridStillWorks() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A Wi-Fi network that exists but is disconnected, so the connected check decides rather
		// than a null network.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		Device device = new Device();
		assertNull(device.activity.adManager);

		// The empty runnable only fills the hook; nothing is checked between the two visits.
		AdsTest.showLevelSelectTwice(device, () -> { });

		assertEquals(0, InterstitialAd.loadCount + InterstitialAd.showCount);
	}
}
