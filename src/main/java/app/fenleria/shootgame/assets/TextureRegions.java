package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.ag;

import java.util.HashMap;
import java.util.Map;

public final class TextureRegions {
	final Assets assets;

	private Map<String, ag> textures;

	public TextureRegions(final Assets assets, final ae atlas) {
		this.assets = assets;

		this.textures = new HashMap<String, ag>();
		loadRegions(atlas);
	}

	/**
	 * Only names in GameConstants.BULLET_NAMES are stored; getTextureByName returns null for any
	 * other key.
	 */
	private void loadRegions(final ae atlas) {
		for (final String name : GameConstants.BULLET_NAMES) {
			final ag region = atlas.findRegion(name);
			this.textures.put(name, region);
		}
	}

	public ag getTextureByName(final String key) {
		return this.textures.get(key);
	}

}
