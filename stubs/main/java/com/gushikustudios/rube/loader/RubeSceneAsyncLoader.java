// Stands in for the RUBE scene loader library (com.gushikustudios.rube), which no registry serves.
// Written for this project from the calls LevelLoader makes.
package com.gushikustudios.rube.loader;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.gushikustudios.rube.RubeScene;

/**
 * Loads a RUBE JSON scene (world gravity, bodies and their circle and polygon fixtures) into a
 * Box2D World. The file is parsed off the render thread; the world is built on it.
 */
public class RubeSceneAsyncLoader extends AsynchronousAssetLoader<RubeScene, AssetLoaderParameters<RubeScene>> {

	private static final BodyDef.BodyType[] BODY_TYPES = {
			BodyDef.BodyType.StaticBody, BodyDef.BodyType.KinematicBody, BodyDef.BodyType.DynamicBody };

	private JsonValue json;

	public RubeSceneAsyncLoader(FileHandleResolver resolver) {
		super(resolver);
	}

	/**
	 * RUBE writes a zero vector as the number 0, any other as {"x":..,"y":..}.
	 */
	private static Vector2 vector(JsonValue value, Vector2 out) {
		if (value != null && value.isObject()) out.set(value.getFloat("x", 0), value.getFloat("y", 0));
		else out.setZero();
		return out;
	}

	/**
	 * Only circle and polygon fixtures are read, so a chain or edge fixture throws here, whereas
	 * the library's loader builds a ChainShape or EdgeShape from it.
	 */
	private Shape readShape(JsonValue fixture) {
		JsonValue circle = fixture.get("circle");
		if (circle != null) {
			CircleShape shape = new CircleShape();
			shape.setPosition(vector(circle.get("center"), new Vector2()));
			shape.setRadius(circle.getFloat("radius", 0));
			return shape;
		}
		JsonValue polygon = fixture.get("polygon");
		if (polygon != null) {
			float[] xs = polygon.get("vertices").get("x").asFloatArray();
			float[] ys = polygon.get("vertices").get("y").asFloatArray();
			float[] vertices = new float[xs.length * 2];
			for (int i = 0; i < xs.length; i++) {
				vertices[i * 2] = xs[i];
				vertices[i * 2 + 1] = ys[i];
			}
			PolygonShape shape = new PolygonShape();
			shape.set(vertices);
			return shape;
		}
		throw new GdxRuntimeException("RUBE fixture without a circle or polygon: " + fixture.getString("name", ""));
	}

	private void readFixture(RubeScene scene, Body body, JsonValue value) {
		FixtureDef def = new FixtureDef();
		def.density = value.getFloat("density", 0);
		def.friction = value.getFloat("friction", 0);
		def.restitution = value.getFloat("restitution", 0);
		def.isSensor = value.getBoolean("sensor", false);
		def.filter.categoryBits = (short) value.getInt("filter-categoryBits", 1);
		def.filter.maskBits = (short) value.getInt("filter-maskBits", 0xFFFF);
		def.filter.groupIndex = (short) value.getInt("filter-groupIndex", 0);
		def.shape = readShape(value);
		Fixture fixture = body.createFixture(def);
		def.shape.dispose();

		String name = value.getString("name", null);
		if (name != null) scene.addNamed(Fixture.class, name, fixture);
	}

	private void readBody(RubeScene scene, World world, JsonValue value) {
		BodyDef def = new BodyDef();
		def.type = BODY_TYPES[value.getInt("type", 0)];
		vector(value.get("position"), def.position);
		def.angle = value.getFloat("angle", 0);
		vector(value.get("linearVelocity"), def.linearVelocity);
		def.angularVelocity = value.getFloat("angularVelocity", 0);
		def.linearDamping = value.getFloat("linearDamping", 0);
		def.angularDamping = value.getFloat("angularDamping", 0);
		def.gravityScale = value.getFloat("gravityScale", 1);
		def.awake = value.getBoolean("awake", false);
		def.active = value.getBoolean("active", true);
		def.bullet = value.getBoolean("bullet", false);
		def.fixedRotation = value.getBoolean("fixedRotation", false);
		// The body's mass data entries are ignored here, whereas the library's loader applies them
		// with setMassData after the fixtures are added.
		Body body = world.createBody(def);

		JsonValue fixtures = value.get("fixture");
		if (fixtures != null) for (JsonValue fixture : fixtures) readFixture(scene, body, fixture);

		String name = value.getString("name", null);
		if (name != null) scene.addNamed(Body.class, name, body);
	}

	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<RubeScene> parameter) {
		return null;
	}

	@Override
	public void loadAsync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<RubeScene> parameter) {
		json = new JsonReader().parse(file);
	}

	@Override
	public RubeScene loadSync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<RubeScene> parameter) {
		// The game never loads the Box2D natives itself.
		Box2D.init();
		// Only gravity and allowSleep are read from the world here, and the scene's joints, images
		// and custom properties are skipped, whereas the library's loader reads them too.
		World world = new World(vector(json.get("gravity"), new Vector2()), json.getBoolean("allowSleep", true));
		RubeScene scene = new RubeScene(world);

		JsonValue bodies = json.get("body");
		if (bodies != null) for (JsonValue body : bodies) readBody(scene, world, body);

		json = null;
		return scene;
	}
}
