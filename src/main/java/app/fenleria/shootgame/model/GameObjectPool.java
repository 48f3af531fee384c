/*
 * Reuses game objects: add appends one, get hands out the first inactive object of a class and
 * marks it active, and reset marks it inactive and moves it to (10, 10).
 */
package app.fenleria.shootgame.model;

import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;

import com.badlogic.gdx.utils.Array;

/**
 * @see #get(Class)
 * @see #reset(AbstractGameObject)
 */

public class GameObjectPool {

	private Array<AbstractGameObject> gameObjectPool;

	public GameObjectPool() {
		this.gameObjectPool = new Array<AbstractGameObject>();
	}

	public void add(AbstractGameObject gameObject) {
		gameObjectPool.add(gameObject);
	}

	public AbstractGameObject get(Class<?> classType) {
		for (AbstractGameObject gameObject : gameObjectPool) {
			// isInstance also matches subclasses; null comes back when none is free.
			if (classType.isInstance(gameObject) && !gameObject.isActive()) {
				gameObject.setActive(true);
				return gameObject;
			}
		}
		return null;
	}

	public Array<AbstractGameObject> getGameObjectPool() {
		return gameObjectPool;
	}

	public void reset(AbstractGameObject gameObject) {
		gameObject.setActive(false);
		gameObject.setPosition(10, 10);
	}
}
