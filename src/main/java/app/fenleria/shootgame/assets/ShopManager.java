/*
 * Loads the shop's item list from res/shopList.json and applies a bought item to the game: a
 * weapon added to the player, or extra lives set through the LevelListener. Weapons are built by
 * reflection from each item's class name. setLevelListener must be called before
 * setShopItemToPlayer, because both branches use the listener.
 */
package app.fenleria.shootgame.assets;

import app.fenleria.shootgame.domain.ShopItem;
import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.gameobjects.Player;
import app.fenleria.shootgame.model.weapons.Weapon;

import com.badlogic.gdx.Gdx;
import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Classe che mantiene l'inventario dello shop
 */
public final class ShopManager {
	
	private final String shopListPath = "res/shopList.json";
	private final String weaponKey = "weapon";
	private final String lifeKey = "life";
	
	private List<ShopItem> shopItems;
	
	private LevelListener levelListener;
	
	public ShopManager() {
		Gson gson = new Gson();
		Type typeToken = new ShopItemListType(this).getType();
		shopItems = gson.fromJson(Gdx.files.internal(shopListPath).readString(), typeToken);
	}
	
	private Weapon createWeapon(ShopItem shopItem) {
		Weapon weapon = null;
		try {
			// Needs a public constructor that takes a LevelListener; the ammo is then set to the
			// item's amount.
			weapon = (Weapon) Class.forName(shopItem.getClassName()).getConstructor(LevelListener.class).newInstance(levelListener);
			weapon.setAmmo(shopItem.getAmount());
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (InstantiationException ex) {
			ex.printStackTrace();
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
		} catch (SecurityException ex) {
			ex.printStackTrace();
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (InvocationTargetException ex) {
			ex.printStackTrace();
		}
		// Every reflective failure is only printed and leaves null, which the caller skips.
		return weapon;
	}
	
	/**
	 * @return the shopItems
	 */
	public List<ShopItem> getShopItemList() {
		return shopItems;
	}
	
	/**
	 * @param listener listener
	 */
	public void setLevelListener(LevelListener listener) {
		levelListener = listener;
	}
	
	/**
	 * Assegna un oggetto dello shop al giocatore
	 * @param player player
	 * @param item item da assegnare
	 */
	public void setShopItemToPlayer(Player player, ShopItem item) {
		// Matching is by substring of the name, and the two checks are independent, so a name
		// holding both keys triggers both.
		if (item.getName().contains(weaponKey)) {
			Weapon weapon = createWeapon(item);
			if (weapon != null)
				player.addWeapon(weapon);
		}
		if (item.getName().contains(lifeKey)) {
			// Adds the amount to the current lives, e.g. 3 lives and an amount of 2 give 5.
			int life = levelListener.getLifes() + item.getAmount();
			levelListener.setLifes(life);
		}
	}
}
