/*
 * Takes the four single-image backgrounds that Assets queues out of the asset manager and gives
 * each linear filtering both ways. It keeps them in a map keyed by the same path used to load
 * them, so callers look a background up by its file path.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

import java.util.HashMap;
import java.util.Map;

public final class BackgroundAssets {
	final Assets assets;

	private Map<String, Texture> backgrounds;

	public BackgroundAssets(final Assets assets,
                            final AssetManager amanager) {
		this.assets = assets;

		this.backgrounds = new HashMap<String, Texture>();

		// get throws for a path that is not loaded, so this constructor works only after loading
		// has finished.
		Texture texture =
				amanager.get("images/background.jpg",
						Texture.class);
		setLinearFilter(texture);
		this.backgrounds.put("images/background.jpg", texture);

		texture =
				amanager.get("images/background_mask.png",
						Texture.class);
		setLinearFilter(texture);
		this.backgrounds.put("images/background_mask.png", texture);

		texture =
				amanager.get("images/ui_background.png",
						Texture.class);
		setLinearFilter(texture);
		this.backgrounds.put("images/ui_background.png", texture);

		texture =
				amanager.get("images/win_background.png",
						Texture.class);
		setLinearFilter(texture);
		this.backgrounds.put("images/win_background.png", texture);

	}

	/**
	 * The key is the full asset path, for example "images/background.jpg"; any other string gives
	 * null.
	 */
	public Texture getBackgroundByName(final String key) {
		return this.backgrounds.get(key);
	}

	private static void setLinearFilter(final Texture t) {
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

}
