package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * Classe a cui è associata la texture di una parete.
 */
public final class WallTexture {
	
	final Assets assets;
	
	public AtlasRegion wall;
	
	public WallTexture(Assets assets, TextureAtlas atlas) {
		this.assets = assets;
		
		// Null if the atlas has no region named wall.
		wall = atlas.findRegion("wall");
	}

}
