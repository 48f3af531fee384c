/*
 * Fetches nine already loaded sounds from an AssetManager and stores them in a map keyed by their
 * asset path, so lookups use the same path string, e.g. "sounds/coin_sound.mp3". dispose releases
 * every sound in the map.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;
import java.util.Map;

public final class SoundManager implements Disposable {
	
	final Assets assets;
	
	private Map<String, Sound> sounds;
	
	public SoundManager(Assets assets, AssetManager assetManager) {
		this.assets = assets;
		
		sounds = new HashMap<String, Sound>();

		// AssetManager.get throws if the asset was not loaded first, so loading must finish before
		// this constructor runs.
		putSound("sounds/button_click.mp3", assetManager.get("sounds/button_click.mp3", Sound.class));
        putSound("sounds/bullet1_sound.mp3", assetManager.get("sounds/bullet1_sound.mp3", Sound.class));
        putSound("sounds/bullet2_sound.mp3", assetManager.get("sounds/bullet2_sound.mp3", Sound.class));
        putSound("sounds/bullet3_sound.mp3", assetManager.get("sounds/bullet3_sound.mp3", Sound.class));
        putSound("sounds/coin_sound.mp3", assetManager.get("sounds/coin_sound.mp3", Sound.class));
        putSound("sounds/impact1_sound.mp3", assetManager.get("sounds/impact1_sound.mp3", Sound.class));
        putSound("sounds/enemy1_falling_sound.mp3", assetManager.get("sounds/enemy1_falling_sound.mp3", Sound.class));
        putSound("sounds/enemy2_falling_sound.mp3", assetManager.get("sounds/enemy2_falling_sound.mp3", Sound.class));
        putSound("sounds/enemy4_falling_sound.mp3", assetManager.get("sounds/enemy4_falling_sound.mp3", Sound.class));
    }
	
	private void putSound(String key, Sound value) {
		sounds.put(key, value);
	}

	@Override
	public void dispose() {
		for(Map.Entry<String, Sound> entry : sounds.entrySet()) {
			entry.getValue().dispose();
		}
	}

	/**
	 * Returns null for any name outside the nine paths, such as a bare file name without the
	 * sounds/ prefix.
	 */
	public Sound getSoundByName(String soundName) {
		return sounds.get(soundName);
	}
}
