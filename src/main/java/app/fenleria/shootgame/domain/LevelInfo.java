/*
 * Mutable holder for one level's settings, from level number and lives to background, bonus counts
 * keyed by enemy name and the ordered list of enemy waves. It only stores and returns values, with
 * no checks.
 */
package app.fenleria.shootgame.domain;

import java.util.List;
import java.util.Map;

public class LevelInfo {

	private int number;
	private boolean lastLevel;

	private int coins;
	/**
	 * Defaults to 3 if setLifes is never called.
	 */
	private int lifes = 3;

	/**
	 * False until setGameSaved changes it.
	 */
	private boolean gameSaved = false;
	private String helpDialogClass;

	private String background;

	private float velocityIncrease;

	/**
	 * Null until setEnemyBonus runs; the getters return the stored map and list themselves, so
	 * changes made through them change this level.
	 */
	private Map<String, Integer> enemyBonus;

	/**
	 * Waves in list order; each Wave tracks the remaining count for each enemy name.
	 */
	private List<Wave> waves;

	public String getBackground() {
		return this.background;
	}

	public int getCoins() {
		return this.coins;
	}

	public Map<String, Integer> getEnemyBonus() {
		return this.enemyBonus;
	}

	public String getHelpDialogClass() {
		return this.helpDialogClass;
	}

	public int getLifes() {
		return this.lifes;
	}

	public int getNumber() {
		return this.number;
	}

	public float getVelocityIncrease() {
		return this.velocityIncrease;
	}

	public List<Wave> getWaves() {
		return this.waves;
	}

	public boolean isGameSaved() {
		return this.gameSaved;
	}

	public boolean isLastLevel() {
		return this.lastLevel;
	}

	public void setBackground(final String background) {
		this.background = background;
	}

	public void setCoins(final int coins) {
		this.coins = coins;
	}

	public void setEnemyBonus(final Map<String, Integer> enemyBonus) {
		this.enemyBonus = enemyBonus;
	}

	public void setGameSaved(final boolean gameSaved) {
		this.gameSaved = gameSaved;
	}

	public void setHelpDialogClass(final String helpDialogClass) {
		this.helpDialogClass = helpDialogClass;
	}

	public void setLastLevel(final boolean lastLevel) {
		this.lastLevel = lastLevel;
	}

	public void setLifes(final int lifes) {
		this.lifes = lifes;
	}

	public void setNumber(final int number) {
		this.number = number;
	}

	public void setVelocityIncrease(final float velocityIncrease) {
		this.velocityIncrease = velocityIncrease;
	}

	public void setWaves(final List<Wave> waves) {
		this.waves = waves;
	}

}
