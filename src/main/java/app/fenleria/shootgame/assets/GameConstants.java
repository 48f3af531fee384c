package app.fenleria.shootgame.assets;

import com.badlogic.gdx.Gdx;

/**
 * Classe che mantiene costanti del gioco
 */
public final class GameConstants {
	// Larghezza della viewport in proporzione allo schermo
	public static final float VIEWPORT_WIDTH = Gdx.graphics.getWidth() * 800.0f / Gdx.graphics.getHeight();
	
	// Larghezza del giocatore in proporzione allo schermo
	public static final float PLAYER_WIDTH = Gdx.graphics.getWidth() * 10.0f / Gdx.graphics.getHeight();
	
	// Nomi delle armi e dei proiettili
	public static final String[] WEAPON_NAMES = { "weapon1", "weapon2", "weapon3", "weapon4", "weapon5" };
	/**
	 * TextureManager loads only WEAPON_NAMES, so these bullet names never appear in its map.
	 */
	public static final String[] BULLET_NAMES = { "bullet1", "bullet2", "bullet3" };
}
