package app.fenleria.shootgame.model;

import app.fenleria.shootgame.domain.Wave;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy5;
import app.fenleria.shootgame.model.gameobjects.enemies.EnemyBonus;
import app.fenleria.shootgame.model.gameobjects.enemies.EnemyBonus.NoValidDirectionException;
import app.fenleria.shootgame.model.gameobjects.enemies.Shield;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @see #setEnemies()
 * @see #setNextWave()
 * @see #deleteEnemy(Enemy)
 * @see #saveRemainingEnemies()
 */

public class EnemyManager {

	private List<String> enemyBonusTypes;
	private List<Enemy> currentWaveEnemyList;
	private List<Wave> waveList;
	private Wave currentWave;
	private LevelListener levelListener;
	private GameObjectPool gameObjectPool;
	private float leftLimit, rightLimit, enemy5YLimit;
	private int currentWaveIndex, setEnemyCounter;
	private float screenWidth; // difference between rightLimit and leftLimit
	private float velocityIncrease;
	private final int Y_ENEMY_INIT_POS = 8;
	private final float PAUSE_BETWEEN_WAVES = 0.5f;
	/**
	 * Starting above PAUSE_BETWEEN_WAVES makes the first update() start wave 0 with no wait.
	 */
	private float stateTime = 1;
	private boolean newBonus = false;

	public EnemyManager(LevelListener levelListener,
			GameObjectPool gameObjectPool) {
		// Starts at -1 so the first setCurrentWave() moves to wave index 0.
		currentWaveIndex = -1;
		this.gameObjectPool = gameObjectPool;
		this.levelListener = levelListener;
		init();
	}

	/**
	 * Returns true only when the enemy was placed and added to currentWaveEnemyList. On any
	 * failure a pooled enemy goes back to the pool.
	 */
	private boolean addEnemy(Class<?> classType) {
		Enemy enemy = (Enemy) levelListener.getGameObjectFromPool(classType);
		boolean addSuccess = true;

		if (enemy != null) {
			try {

				// set a shield to enemy if enemy has it
				if (enemy.hasShield()) {
					// The shield must be attached before positioning, because getEnemyWidth() uses
					// the shield's width when there is one.
					setShield(enemy);
				}
				setEnemyPosition(enemy);
				if (enemy instanceof Enemy5) {
					((Enemy5) enemy).setYPointToStartAttacking(0);
				}
				increaseEnemyVelocity(enemy);
			} catch (NoShieldAvailableException e) {
				addSuccess = false;
				levelListener.resetGameObjectFromPool(enemy);
			} catch (NoPositionAvailableException e) {
				// If no free slot is found, the enemy is stacked behind an enemy of the same
				// width. If that also fails, it is returned to the pool below with its shield.
				addSuccess = setEnemyInOccupiedPosition(enemy);
			}

			if (addSuccess) {
				currentWaveEnemyList.add(enemy);
				enemy.start();
			}
		} else {
			addSuccess = false;
		}

		if (!addSuccess) {
			if (enemy != null) {
				deleteEnemy(enemy);
			}
		}
		return addSuccess;
	}

	private void addEnemyBonus() {
		EnemyBonus enemyBonus = null;
		try {
			enemyBonus = (EnemyBonus) levelListener
					.getGameObjectFromPool(getEnemyBonusClass());
			if (enemyBonus != null) {
				enemyBonus.setDirection(getEnemyBonusDirection());
				setEnemyBonusPosition(enemyBonus);
				enemyBonus.start();
			}
		} catch (NoValidDirectionException e) {
			if (enemyBonus != null) {
				levelListener.resetGameObjectFromPool(enemyBonus);
			}
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Acts only once every enemy of the wave has been spawned and removed. The pause timer
	 * advances only from then on.
	 */
	private void checkCurrentEnemyWave(float deltaTime) {
		if ((currentWaveEnemyList.size() == 0)
				&& (currentWave.getWave().size() == 0)) {

			if (isLastLevelEnemy()) {
				levelListener.setLevelPassed();
			}

			// newBonus is armed when a wave starts and is cleared by checkNewBonus(), so there is
			// at most one bonus roll per cleared wave.
			if (newBonus && checkNewBonus()) {
				addEnemyBonus();
			}

			stateTime += deltaTime;
		}
	}

	private boolean checkNewBonus() {
		newBonus = false;
		// rnd is in [0, 3), so rnd > 1 gives roughly a two-thirds chance.
		float rnd = (float) (Math.random() * 3);
		return ((enemyBonusTypes.size() > 0) && rnd > 1);
	}

	private void deleteCurrentWaveEnemy(Enemy enemy) {
		currentWaveEnemyList.remove(enemy);
	}

	/**
	 * to do a random orders with the input elements
	 * 
	 * @param enemyTypes
	 *            - input list
	 */
	private void disorderList(List<String> enemyTypes) {
		String enemyType;
		int pos;
		// Swaps each index with a random one, permuting the list in place. An empty list is left
		// unchanged.
		for (int i = 0; i < enemyTypes.size(); i++) {
			enemyType = enemyTypes.get(i);
			pos = (int) (Math.random() * enemyTypes.size());
			enemyTypes.set(i, enemyTypes.get(pos));
			enemyTypes.set(pos, enemyType);
		}
	}

	/**
	 * Takes the last entry and removes it, so each bonus entry is used once. The list must not be
	 * empty; checkNewBonus() guards this.
	 */
	private Class<?> getEnemyBonusClass() throws ClassNotFoundException {
		Class<?> enemyBonusClass = Class.forName(enemyBonusTypes
				.get(enemyBonusTypes.size() - 1));
		enemyBonusTypes.remove(enemyBonusTypes.size() - 1);
		return enemyBonusClass;
	}

	private int getEnemyBonusDirection() {
		return ((float) (Math.random() * 2) > 1) ? -1 : 1;
	}

	/**
	 * Expands counts into repeated names, e.g. {A=2, B=1} gives [A, A, B] in the set's iteration
	 * order.
	 */
	private List<String> getEnemyTypesFromSet(Set<Map.Entry<String, Integer>> set) {
		List<String> enemyList = new ArrayList<String>();
		for (Map.Entry<String, Integer> enemies : set) {
			Integer count = enemies.getValue();
			for (int i = 0; i < count; i++) {
				enemyList.add(enemies.getKey());
			}
		}
		return enemyList;
	}

	/**
	 * get width of enemy or shield included to enemy if the enemy has one
	 * 
	 * @param enemy
	 *            - enemy to get the width
	 * @return - width of enemy or shield
	 */
	private float getEnemyWidth(Enemy enemy) {
		return ((enemy.hasShield() && enemy.getShield() != null) ? enemy
				.getShield().getWidth() : enemy.getWidth());
	}

	private void increaseEnemyVelocity(Enemy enemy) {
		float enemyVelocity = enemy.getEnemyVelocity();
		// Multiplicative: velocity 2 with increase 0.1 gives 2.2.
		enemy.setEnemyVelocity(enemyVelocity + velocityIncrease * enemyVelocity);
	}

	private void init() {
		setLimits();
		currentWaveEnemyList = new ArrayList<Enemy>();
		enemyBonusTypes = new ArrayList<String>();
		waveList = this.levelListener.getLevelInfo().getWaves();

		velocityIncrease = levelListener.getLevelInfo().getVelocityIncrease();

		setEnemyBonusTypeList();
		currentWave = new Wave();
	}

	/**
	 * test if two ranges has some interval intersection
	 * 
	 * @param rangeA
	 *            the first range defined as two consecutive points
	 * @param rangeB
	 *            the second range defined as two consecutive points
	 * @return true if the two ranges have some interval intersection, false in
	 *         other case
	 */
	private boolean intersect(float[] rangeA, float[] rangeB) {
		// Comparisons are strict, so ranges that only touch at an endpoint do not count as
		// intersecting.
		return (rangeA[0] < rangeB[0] && rangeB[0] < rangeA[1])
				|| (rangeA[0] < rangeB[1] && rangeB[1] < rangeA[1])
				|| (rangeB[0] < rangeA[0] && rangeA[0] < rangeB[1])
				|| (rangeB[0] < rangeA[1] && rangeA[1] < rangeB[1]);
	}

	/**
	 * True only on the last wave, with nothing left to spawn and no enemy alive.
	 */
	private boolean isLastLevelEnemy() {
		return ((currentWaveIndex == waveList.size() - 1)
				&& (currentWaveEnemyList.size() == 0) && (currentWave.getWave()
				.size() == 0));
	}

	/**
	 * checks if position is occupied
	 * 
	 * @param range
	 *            the position to test
	 * @return true if the input position is occupied by an enemy, false in other
	 *         case
	 */
	private boolean isPositionOccupied(float[] range) {
		float[] rangeBuff = new float[2]; // used to don't always create a new
											// array

		for (Enemy enemy : currentWaveEnemyList) {
			rangeBuff[0] = enemy.getX();
			// Uses the enemy's own width, not its shield's.
			rangeBuff[1] = enemy.getX() + enemy.getWidth();
			// if current enemy within the input range occurs a intersecction
			if (intersect(rangeBuff, range)) {
				// it's found an enemy within the range, then this position is
				// occupied
				return true;
			}
		}
		return false;
	}

	private void setCurrentWave() {
		currentWaveIndex++;
		// Needs currentWaveIndex + 1 < waveList.size(), or List.get throws.
		currentWave = waveList.get(currentWaveIndex);
	}

	/**
	 * Types that were added are removed from the wave. Failed ones stay and are retried from
	 * update(). A ClassNotFoundException ends the whole pass.
	 */
	private void setEnemies() {
		try {
			List<String> enemyTypes = getEnemyTypesFromSet(currentWave.getWave()
					.entrySet());
			disorderList(enemyTypes); // to increase the disorder
			disorderList(enemyTypes); // to increase the disorder
			Class<?> enemyClass;

			for (String enemyType : enemyTypes) {
				enemyClass = Class.forName(enemyType);
				if (addEnemy(enemyClass)) { // just if the enemy is set properly
											// then is deleted of the wave list
					currentWave.deleteEnemy(enemyType);
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * set a y position to enemy 5 only if it's necessary
	 * 
	 * @param currEnemy
	 *            enemy of current type
	 * @param otherEnemy
	 *            enemy of same type than currEnemy but with another position
	 */
	private boolean setEnemy5YPositionToStartAttacking(Enemy5 currEnemy,
			Enemy5 otherEnemy) {
		// E.g. the other enemy starts attacking at 2 with height 1, giving 3.5. This is accepted
		// only below enemy5YLimit.
		float otherPosition = (otherEnemy.getYPointToStartAttacking() + otherEnemy
				.getHeight() * 1.5f);
		if (otherPosition < enemy5YLimit) {
			currEnemy.setYPointToStartAttacking(otherPosition);
			return true;
		}
		return false;
	}

	private void setEnemyBonusPosition(EnemyBonus enemyBonus) {
		// yPos is in [0, 2.5).
		float yPos = (float) (Math.random() * 10 / 4.0);

		// The bonus enters from outside the limits: a positive direction starts left of leftLimit
		// and moves right.
		if (enemyBonus.getDirection() > 0) {
			enemyBonus.setPosition(leftLimit - enemyBonus.getWidth(), yPos);
		} else {
			enemyBonus.setPosition(rightLimit + enemyBonus.getWidth(), yPos);
		}
	}

	private void setEnemyBonusTypeList() {
		enemyBonusTypes = getEnemyTypesFromSet(levelListener.getLevelInfo()
				.getEnemyBonus().entrySet());
		disorderList(enemyBonusTypes); // to increase the disorder
	}

	/**
	 * set an input enemy in the position where there is another enemy occuped,
	 * so both of one same type sets on the back
	 * 
	 * @param enemy
	 *            the enemy to set in the ocuped position
	 * @return true if the ocuped position is found
	 */
	private boolean setEnemyInOccupiedPosition(Enemy enemy) {
		boolean enemyFound = false;
		Enemy otherEnemy = null;

		// it's seeked for an enemy that has the same width that the input enemy
		for (Enemy enemyInList : currentWaveEnemyList) {
			// No break, so the last same-width enemy wins. The float widths must be exactly equal.
			if (enemy.getWidth() == enemyInList.getWidth()) {
				// the sought-after enemy has been found
				enemyFound = true;
				otherEnemy = enemyInList;
			}
		}
		if (enemyFound) {
			enemy.setEnemyVelocity(otherEnemy.getEnemyVelocity());
			// Same x and 1.2 heights further in y, with the copied velocity, so the pair moves
			// together.
			enemy.setPosition(otherEnemy.getPosition().x, otherEnemy
					.getPosition().y
					+ otherEnemy.getHeight() * 1.2f);
			if (enemy instanceof Enemy5) {
				enemyFound = setEnemy5YPositionToStartAttacking((Enemy5) enemy,
						(Enemy5) otherEnemy);
			}
		}
		return enemyFound;
	}

	private void setEnemyPosition(Enemy enemy)
			throws NoPositionAvailableException {
		int tries = 30;
		float enemyWidth;
		float xPos;
		float[] range = new float[2];

		enemyWidth = getEnemyWidth(enemy);
		enemyWidth /= 2;

		while (tries-- != 0) {
			// The half-widths cancel, so xPos = leftLimit + random * screenWidth. E.g. leftLimit
			// 0.5, screenWidth 9, random 0.5 gives 5.0. A width of 1 then tests the range [4.5,
			// 5.5].
			xPos = (float) (Math.random() * screenWidth + enemyWidth)
					+ (leftLimit - enemyWidth);

			// if position is ocuped then search break this loop and search
			// another position
			range[0] = xPos - enemyWidth;
			range[1] = xPos + enemyWidth;
			if (!isPositionOccupied(range)) {
				enemy.setPosition(xPos, Y_ENEMY_INIT_POS);
				return;
			}
		}
		throw new NoPositionAvailableException(this);
	}

	private void setLimits() {
		// Each side is pulled in by 0.5, so screenWidth is the raw width minus 1.
		rightLimit = levelListener.getRightLimit() - 0.5f; // this -0.5f is a
															// corrector
															// variable
		leftLimit = levelListener.getLeftLimit() + 0.5f; // this +0.5f is a
															// corrector
															// variable
		screenWidth = rightLimit - leftLimit;
		enemy5YLimit = levelListener.getUpLimit() - 1;
	}

	private void setNextWave() {
		setCurrentWave();
		setEnemies();
	}

	private void setShield(Enemy enemy) throws NoShieldAvailableException {
		// Null means the pool has no inactive Shield left.
		Shield shield = (Shield) levelListener.getGameObjectFromPool(Shield.class);
		if (shield == null) {
			throw new NoShieldAvailableException(this);
		} else {
			shield.start();
			shield.addShieldToEnemy(enemy);
		}
	}

	/**
	 * removes an enemy (and its active shield) from currentWaveEnemyList and
	 * returns it to the pool
	 * 
	 * @param enemy
	 *            the enemy to delete
	 */
	public void deleteEnemy(Enemy enemy) {
		// Only an active shield is destroyed and returned. The enemy leaves the wave list before
		// going back to the pool.
		if (enemy.hasShield() && (enemy.getShield() != null)) {
			if (enemy.getShield().isActive()) {
				levelListener.resetGameObjectFromPool(enemy.getShield());
				enemy.getShield().destroy();
			}
		}
		deleteCurrentWaveEnemy(enemy);
		levelListener.resetGameObjectFromPool(enemy);
	}

	/**
	 * In case the level has terminated but there ara some enemies, so this
	 * method turns these enemies to the enemy list wave, in order to revive in
	 * the next try
	 */
	public void saveRemainingEnemies() {
		// This is the current wave's own map, changed in place. Runtime class names match the
		// Class.forName keys used in setEnemies().
		Map<String, Integer> waveList = currentWave.getWave();
		String enemyType;
		Integer count;
		for (Enemy enemy : currentWaveEnemyList) {
			enemyType = enemy.getClass().getName();
			if (waveList.containsKey(enemyType)) {
				count = waveList.get(enemyType);
				waveList.put(enemyType, count + 1);
			} else {
				waveList.put(enemyType, 1); // it's the first occurrance of this
											// enemy type
			}
		}
	}

	public void update(float deltaTime) {

		checkCurrentEnemyWave(deltaTime);

		// The next wave starts only after the field has been clear for more than 0.5 time units.
		// Starting it also arms the bonus roll.
		if (stateTime > PAUSE_BETWEEN_WAVES) {
			newBonus = true;
			stateTime = 0;
			setNextWave();
		}
		// While types are still pending, spawning is retried every 51 updates.
		setEnemyCounter++;

		if ((currentWave.getWave().size() > 0) && setEnemyCounter > 50) {
			setEnemyCounter = 0;
			setEnemies();
		}
	}
}
