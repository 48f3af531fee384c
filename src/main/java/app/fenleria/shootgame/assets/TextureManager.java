/*
 * Builds a lookup from each of the five weapon names in GameConstants to its atlas region, filled
 * once at construction.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

import java.util.HashMap;
import java.util.Map;

/**
 * Classe che mantiene le texture delle armi
 */
public final class TextureManager {
	
	final Assets assets;
	
	private Map<String, AtlasRegion> textures;
	
	public TextureManager(Assets assets, TextureAtlas atlas) {
		this.assets = assets;
		
		textures = new HashMap<String, AtlasRegion>();
		loadTextures(atlas);
	}
	
	private void loadTextures(TextureAtlas atlas) {
		for(String name : GameConstants.WEAPON_NAMES) {
			AtlasRegion texture = atlas.findRegion(name);
			textures.put(name, texture);
		}
	}
	
	public AtlasRegion getTextureByName(String name) {
		// Names outside WEAPON_NAMES, or names the atlas lacks, give null.
		return textures.get(name);
	}
}
