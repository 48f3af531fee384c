/*
 * Holds the main music track taken from an AssetManager that must already have loaded it; dispose
 * releases that Music.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Disposable;

public final class MainMusicHolder implements Disposable {
	
	final Assets assets;
	
	public Music music;
	
	public MainMusicHolder(Assets assets, AssetManager assetManager) {
		this.assets = assets;
		
		music = assetManager.get("music/main_music.mp3", Music.class);
	}

	@Override
	public void dispose() {
		music.dispose();
	}
}
