/*
 * Exposes the atlas region named shield as a public field, or null if the atlas lacks it.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public final class ShieldTexture {
	
	final Assets assets;
	
	public AtlasRegion shield;
	
	public ShieldTexture(Assets assets, TextureAtlas atlas) {
		this.assets = assets;
		
		shield = atlas.findRegion("shield");
	}
}
