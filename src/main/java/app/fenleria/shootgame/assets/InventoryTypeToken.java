package app.fenleria.shootgame.assets;

import app.fenleria.shootgame.domain.ShopItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Classe per il recupero delle informazioni dall'inventario del giocatore, salvato nelle preferences e riottenuto tramite 
 * una TypeToken java
 */
final class InventoryTypeToken extends TypeToken<List<ShopItem>> {
	
	final GamePreferences preferences;

	/**
	 * The anonymous generic subclass keeps List<ShopItem> available to Gson at runtime, which type
	 * erasure would otherwise lose.
	 */
	InventoryTypeToken(GamePreferences preferences) {
		this.preferences = preferences;
	}	
}
