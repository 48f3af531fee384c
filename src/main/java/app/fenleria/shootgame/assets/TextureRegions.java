/*
 * Finds each bullet region named in GameConstants.BULLET_NAMES in the game atlas once and caches
 * it by name, so later lookups skip the atlas search.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;
import java.util.Map;

public final class TextureRegions {
	final Assets assets;

	private Map<String, TextureRegion> textures;

	public TextureRegions(final Assets assets, final TextureAtlas atlas) {
		this.assets = assets;

		this.textures = new HashMap<String, TextureRegion>();
		loadRegions(atlas);
	}

	/**
	 * A name with no region in the atlas is still stored, with a null value, since findRegion
	 * returns null for it.
	 */
	private void loadRegions(final TextureAtlas atlas) {
		for (final String name : GameConstants.BULLET_NAMES) {
			final TextureRegion region = atlas.findRegion(name);
			this.textures.put(name, region);
		}
	}

	/**
	 * Unknown keys give null as well.
	 */
	public TextureRegion getTextureByName(final String key) {
		return this.textures.get(key);
	}

}
