/*
 * Persists player progress and settings in a libGDX Preferences store named myPrefs. Each getter
 * reads its value with a fallback default, and each setter writes and flushes at once. A single
 * shared instance is built when the class loads, so Gdx.app must already be set at that point. The
 * player inventory is kept as one JSON string, encoded and decoded with Gson.
 */
package app.fenleria.shootgame.assets;

import app.fenleria.shootgame.domain.ShopItem;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Classe che mantiene le preferenze di gioco.
 */
public final class GamePreferences {	
	
	private final String tag = "GamePreferencesImpl";
	private final String soundVolumeKey = "soundVolume";
	private final String musicVolumeKey = "musicVolume";
	private final String playerInventoryKey = "playerShopItemList";
	private final String coinsKey = "coins";
	private final String lastLevelPassedKey = "lastLevelPassed";
	private final String lastWeaponSelectedKey = "lastWeaponSelected";
	
	private final String preferencesName = "myPrefs";
	private Preferences preferences;
	private Gson gson;// libreria per salvare e recuperare informazioni
	
	private static GamePreferences instance;//singleton
	
	static {
		// Runs once when the class is initialised, before getInstance can return anything.
		instance = new GamePreferences();
	}
	
	public GamePreferences() {
		preferences = Gdx.app.getPreferences(preferencesName);
		gson = new Gson();
	}
	
	public static GamePreferences getInstance() {
		return instance;
	}
	
	public int getCoins() {
		return preferences.getInteger(coinsKey, 0);
	}
	
	public int getLastLevelPassed() {
		return preferences.getInteger(lastLevelPassedKey, 0);
	}
	
	public String getLastWeaponSelected() {
		return preferences.getString(lastWeaponSelectedKey, "");
	}
	
	public float getMusicVolume() {
		return preferences.getFloat(musicVolumeKey, 1f);
	}
	
	public List<ShopItem> getPlayerInventory() {
		// A missing key falls back to an empty JSON array, so Gson yields an empty list rather
		// than null.
		String json = preferences.getString(playerInventoryKey, "[]");//stringa json
		// The token carries the List<ShopItem> element type that erasure would otherwise hide from
		// Gson.
		Type typeToken = new InventoryTypeToken(this).getType();
		List<ShopItem> inventoryList = gson.fromJson(json, typeToken);
		return inventoryList;
	}
	
	public float getSoundVolume() {
		return preferences.getFloat(soundVolumeKey, 1f);
	}
	
	public void setCoins(int coins) {
		preferences.putInteger(coinsKey, coins);
		// Flushing on every set writes to storage immediately, so the value survives even if the
		// app exits before any later save.
		preferences.flush();
	}
	
	public void setLastLevelPassed(int levelPassed) {
		preferences.putInteger(lastLevelPassedKey, levelPassed);
		preferences.flush();
	}
	
	public void setLastWeaponSelected(String weaponName) {
		preferences.putString(lastWeaponSelectedKey, weaponName);
		preferences.flush();
	}

	public void setMusicVolume(float musicVol){
		preferences.putFloat(musicVolumeKey, musicVol);
		preferences.flush();
	}
	
	public void setPlayerInventory(List<ShopItem> inventory) {
		String json = gson.toJson(inventory);
		preferences.putString(playerInventoryKey, json);//scrivo la stringa
		preferences.flush();
	}

	public void setSoundVolume(float soundVol){
		preferences.putFloat(soundVolumeKey, soundVol);
		preferences.flush();
	}
}
