// Stands in for the RUBE scene loader library (com.gushikustudios.rube), which no registry serves.
// Written for this project from the calls LevelLoader makes.
package com.gushikustudios.rube;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * A loaded RUBE scene: the Box2D world and its named bodies and fixtures.
 */
public class RubeScene {

	private World world;

	/**
	 * Only named bodies and fixtures are recorded here, whereas the library's scene also keeps
	 * joints, images and custom properties.
	 */
	private final ObjectMap<Class<?>, ObjectMap<String, Array<Object>>> named = new ObjectMap<>();

	public RubeScene(World world) {
		this.world = world;
	}

	/**
	 * Records an item (a Body or a Fixture) under the name RUBE gave it; names may repeat.
	 */
	public void addNamed(Class<?> type, String name, Object item) {
		ObjectMap<String, Array<Object>> byName = named.get(type);
		if (byName == null) named.put(type, byName = new ObjectMap<>());
		Array<Object> items = byName.get(name);
		if (items == null) byName.put(name, items = new Array<>());
		items.add(item);
	}

	/**
	 * Forgets the world and the names. The world is not disposed: the game keeps using it.
	 */
	public void clear() {
		named.clear();
		world = null;
	}

	/**
	 * Returns every item of the type with this name, or null when there is none.
	 */
	@SuppressWarnings("unchecked")
	public <T> Array<T> getNamed(Class<T> type, String name) {
		ObjectMap<String, Array<Object>> byName = named.get(type);
		return (byName == null) ? null : (Array<T>) (Array<?>) byName.get(name);
	}

	public World getWorld() {
		return world;
	}
}
