/*
 * Gathers coin graphics: a Skin built from the atlas by SkinFactory, and the atlas region named
 * coin, which is null if the atlas has none.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Classe che mantiene i componenti grafici relativi alla moneta.
 */
public final class CoinAssets {
	
	final Assets assets;
	
	public Skin skin;
	public AtlasRegion coin;
	
	public CoinAssets(Assets assets, TextureAtlas atlas) {
		this.assets = assets;
		
		SkinFactory factory = new SkinFactory();
		skin = factory.createSkin(atlas);
		
		coin = atlas.findRegion("coin");
	}	
}
