/*
 * Counts the enemies left in one wave, keyed by enemy name.
 */
package app.fenleria.shootgame.domain;

import java.util.HashMap;
import java.util.Map;

public class Wave {

	private Map<String, Integer> wave = new HashMap<String, Integer>();

	/**
	 * Decrements the count and removes the entry once it reaches 0, so the map holds only names
	 * still present; the name must be in the map, since a missing count cannot be unboxed.
	 */
	public void deleteEnemy(final String enemyName) {
		final Integer count = this.wave.get(enemyName);
		final int newCount = count - 1;
		if (newCount == 0) {
			this.wave.remove(enemyName);
		} else {
			this.wave.put(enemyName, newCount);
		}
	}

	public Map<String, Integer> getWave() {
		return this.wave;
	}

	public void setWave(final Map<String, Integer> wave) {
		this.wave = wave;
	}
}
