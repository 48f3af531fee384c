/*
 * Drives the main menu's buttons and the back key on a Robolectric activity and checks their
 * effects: the activities started and their intents, a toast when no store can open, the activity
 * finishing, and the sound setting. startGame boots a fresh Device to the menu before each test.
 * The style helper looks up skin styles so the tests can compare a button's current style by
 * identity; MenuMusicTest uses it too.
 */
package app.fenleria.shootgame.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.view.KeyEvent;

import app.fenleria.device.Device;
import app.fenleria.moreapps.MoreAppsActivity;
import app.fenleria.shootgame.R;
import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.assets.GamePreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	private Device device;
	private MainMenuScreen menu;

	@Before
	public void startGame() {
		device = new Device();
		menu = Menus.boot(device);
	}

	@Test
	public void moreShareAndRateStartTheirActivitiesAndRateWithoutAStoreShowsTheError() {
		// The shadow records each activity the menu starts, and each getNext call below takes the
		// oldest one not yet read.
		ShadowActivity activity = shadowOf(device.activity);
		device.tap(menu.moreButton);
		assertEquals(MoreAppsActivity.class.getName(), activity.getNextStartedActivity().getComponent().getClassName());

		device.tap(menu.shareButton);
		// Share goes out as a chooser whose EXTRA_INTENT holds the plain-text send intent carrying
		// the store page address.
		Intent chooser = activity.getNextStartedActivityForResult().intent;
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("https://play.google.com/store/apps/details?id=app.fenleria.shootgame",
				share.getStringExtra(Intent.EXTRA_TEXT));

		device.tap(menu.rateButton);
		Intent rate = activity.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=app.fenleria.shootgame", rate.getDataString());

		// A device where nothing can open the market link.
		shadowOf(device.activity.getApplication()).checkActivities(true);
		// Cleared so that an intent left from the earlier taps cannot stand in for the one checked
		// next.
		activity.clearNextStartedActivities();
		device.tap(menu.rateButton);
		assertNull(activity.getNextStartedActivityForResult());
		// The refused start must end in a toast showing the error_open_market string.
		assertEquals(device.activity.getString(R.string.error_open_market), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void quitExitsTheGame() {
		device.tap(menu.quitButton);
		assertTrue(device.activity.isFinishing());
	}

	@Test
	public void backKeyExitsTheGame() {
		device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(device.activity.isFinishing());
	}

	@Test
	public void soundToggleSavesShowsAndAppliesAtOnce() {
		// The SoundPool behind libGDX audio is read by reflection; its Robolectric shadow lists
		// every play together with its volumes.
		SoundPool pool = Menus.field(Gdx.audio, "soundPool");
		List<ShadowSoundPool.Playback> clicks = Menus.field(Shadow.extract(pool), "playedSounds");

		device.tap(menu.soundButton);
		// The first tap mutes: 0 is saved and the cancelled style is shown at once; the second tap
		// restores 1 and the plain style.
		assertEquals(0f, GamePreferences.getInstance().getSoundVolume(), 0f);
		assertSame(style("button_sound_cancelled"), menu.soundButton.getStyle());
		device.tap(menu.soundButton);
		assertEquals(1f, GamePreferences.getInstance().getSoundVolume(), 0f);
		assertSame(style("button_sound"), menu.soundButton.getStyle());
		device.tap(menu.soundButton);

		// Each click sounds at the volume before its own toggle: on, then muted, then half of 1.
		List<Float> volumes = new ArrayList<>();
		for (ShadowSoundPool.Playback click : clicks) volumes.add(click.leftVolume);
		// Three taps give three clicks, in the order tapped.
		assertEquals(List.of(1f, 0f, .5f), volumes);
	}

	/**
	 * Looks up the named ImageButtonStyle in the loaded UI skin; the tests compare it with
	 * assertSame, so the button must hold the skin's own instance.
	 */
	static ImageButtonStyle style(String name) {
		return Assets.instance.uiTextures.skin.get(name, ImageButtonStyle.class);
	}
}
