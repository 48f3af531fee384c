/*
 * Checks the menu music through the Android MediaPlayer inside the libGDX Music: it starts looping
 * at the saved volume, the music button saves and applies 0 or 1, it keeps playing between the
 * menu and level select, and it stops when a level opens. The volume is written to the prefs file
 * before the Device is built, so the game reads it when it starts.
 */
package app.fenleria.shootgame.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.media.MediaPlayer;

import app.fenleria.device.Device;
import app.fenleria.shootgame.assets.Assets;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MenuMusicTest {

	@Test
	public void menuTrackLoopsAtTheSavedVolumeAcrossMenusAndStopsForALevel() {
		SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", 0);
		// commit writes synchronously, so the value is stored before the game reads it.
		saved.edit().putFloat("musicVolume", .5f).commit();
		Device device = new Device();
		MainMenuScreen menu = Menus.boot(device);
		// The MediaPlayer inside the libGDX Music is read by reflection, so its shadow's state and
		// volumes can be checked.
		MediaPlayer player = Menus.field(Assets.instance.music.music, "player");
		ShadowMediaPlayer track = shadowOf(player);
		assertEquals(ShadowMediaPlayer.State.STARTED, track.getState());
		assertTrue(player.isLooping());
		assertEquals(.5f, track.getLeftVolume(), 0f);

		// Each tap must save the new volume and apply it to the playing track at once, and swap
		// the button's style.
		device.tap(menu.musicButton);
		assertEquals(0f, saved.getFloat("musicVolume", -1), 0f);
		assertEquals(0f, track.getLeftVolume(), 0f);
		assertSame(MainMenuTest.style("button_music_cancelled"), menu.musicButton.getStyle());
		device.tap(menu.musicButton);
		assertEquals(1f, saved.getFloat("musicVolume", -1), 0f);
		assertEquals(1f, track.getLeftVolume(), 0f);
		assertSame(MainMenuTest.style("button_music"), menu.musicButton.getStyle());

		// To the level select and back: the track plays on, never stopped and prepared again.
		AtomicInteger restarts = new AtomicInteger();
		// The listener fires only if the player is prepared again, as a stop and restart would
		// require; the count must stay 0.
		player.setOnPreparedListener(restarted -> restarts.incrementAndGet());
		LevelSelectScreen levels = Menus.levels(device, menu);
		device.tap(Menus.part(levels, 0));
		assertTrue(device.screen() instanceof MainMenuScreen);
		assertTrue(player.isPlaying());
		assertEquals(0, restarts.get());

		levels = Menus.levels(device, (MainMenuScreen) device.screen());
		// Tapping the first level button opens a GameScreen, and the menu track must no longer be
		// playing.
		device.tap(((Table) Menus.part(levels, 1)).getChildren().first());
		assertTrue(device.screen() instanceof GameScreen);
		assertFalse(player.isPlaying());
	}
}
