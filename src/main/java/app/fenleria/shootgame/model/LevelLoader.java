/*
 * Loads a RUBE scene and turns its named bodies into game objects. loadLevel reads the scene
 * through an AssetManager and blocks until it is ready. getGameObjects reads the object
 * descriptions with Gson and, for each entry, finds scene bodies with that name. It creates one
 * instance of the entry's model class per body by reflection and sizes it from the body's
 * fixtures. It also tags the entry's named fixtures with their name as user data. Bodies named
 * "player" and "limit" additionally set the player and the vertical limits. Callers must call
 * loadLevel, then getWorld and getGameObjects, then dispose.
 */
package app.fenleria.shootgame.model;

import app.fenleria.shootgame.assets.GameConstants;
import app.fenleria.shootgame.domain.GameObjectInfo;
import app.fenleria.shootgame.domain.PolygonSize;
import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.model.gameobjects.Player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gushikustudios.rube.RubeScene;
import com.gushikustudios.rube.loader.RubeSceneAsyncLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LevelLoader implements Disposable {

    private final String TAG = "LevelLoader";

    /**
     * Both files are read from the internal "levels/" folder.
     */
    private final String GAME_OBJECT_INFO_FILE = "gameObjectInfo.json";
    private final String LEVEL_FILE = "level.json";

    private RubeScene scene;

    private List<GameObjectInfo> gameObjectInfoList;

    private Player player;

    private AbstractGameObject cameraTarget;

    /**
     * Both start at 0, so the range always includes y = 0. For example, limit bodies at y 3 and 8
     * give up 8 and down 0.
     */
    private float upLimit;
    private float downLimit;
    /**
     * Fixed at plus and minus half the player width; the shown code never changes them.
     */
    private float leftLimit = -GameConstants.PLAYER_WIDTH / 2f;
    private float rightLimit = GameConstants.PLAYER_WIDTH / 2f;

    private AssetManager assetManager;

    public LevelLoader() {
    }

    private Array<AbstractGameObject> appendArray(Array<AbstractGameObject> arrayToUpdate, Array<AbstractGameObject> arrayToAppend) {
        for (AbstractGameObject gameObject : arrayToAppend) {
            arrayToUpdate.add(gameObject);
        }
        return arrayToUpdate;
    }

    /**
     * A new instance of the entry's class is made for every body with that name. If any creation
     * throws, the caller gets none of the entry's objects.
     */
    private Array<AbstractGameObject> createGameObjectsByName(Array<Body> bodyList, GameObjectInfo gameObjectInfo) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        Array<AbstractGameObject> gameObjectList = new Array<>();

        for (Body body : bodyList) {
            // Class.newInstance needs an accessible no-argument constructor in the named class.
            AbstractGameObject gameObject = (AbstractGameObject) Class.forName(gameObjectInfo.getModelClassName()).newInstance();
            String name = gameObjectInfo.getName();
            gameObject.setName(name);
            gameObject.setBody(body);
            setGameObjectSize(gameObject);
            gameObjectList.add(gameObject);

            executeActionByGameObjectName(name, gameObject);
        }

        return gameObjectList;
    }

    /**
     * Names are matched exactly. Several "player" bodies would leave the last one as the player.
     */
    private void executeActionByGameObjectName(String name, AbstractGameObject gameObject) {
        if (name.equals("player")) player = (Player) gameObject;
        if (name.equals("limit")) setLimits(gameObject);
    }

    private List<GameObjectInfo> getGameObjectInfoListFromAssets() {
        List<GameObjectInfo> gameObjectInfoList = new ArrayList<>();

        Gson gson = new Gson();
        Type type = new TypeToken<List<GameObjectInfo>>() {
        }.getType();

        String json = Gdx.files.internal("levels/" + GAME_OBJECT_INFO_FILE).readString();

        gameObjectInfoList = gson.fromJson(json, type);
        return gameObjectInfoList;
    }

    /**
     * Errors are logged and an empty array is returned, so one bad entry does not stop the
     * remaining entries from loading.
     */
    private Array<AbstractGameObject> getGameObjectsByName(Array<Body> bodyList, GameObjectInfo gameObjectInfo) {
        Array<AbstractGameObject> gameObjectList = new Array<>();

        try {
            gameObjectList = createGameObjectsByName(bodyList, gameObjectInfo);
        } catch (ClassNotFoundException cnfe) {
            Gdx.app.error(TAG, "ClassNotFoundException " + gameObjectInfo.getName());
            cnfe.printStackTrace();
        } catch (InstantiationException ie) {
            Gdx.app.error(TAG, "InstantiationException " + gameObjectInfo.getName());
            ie.printStackTrace();
        } catch (IllegalAccessException iae) {
            Gdx.app.error(TAG, "IllegalAccessException " + gameObjectInfo.getName());
            iae.printStackTrace();
        }

        return gameObjectList;
    }

    /**
     * Computes the vertex bounding box. Vertex 0 seeds all four bounds and each later vertex may
     * widen them. For example, a box with corners (0,0) and (2,1) gives x from 0 to 2 and y from 0
     * to 1.
     */
    private PolygonSize getPolygonSize(PolygonShape shape) {
        Vector2 vertex = new Vector2();
        shape.getVertex(0, vertex);

        float maxX = vertex.x;
        float minX = vertex.x;
        float maxY = vertex.y;
        float minY = vertex.y;

        int vertexCount = shape.getVertexCount();

        for (int i = 1; i < vertexCount; i++) {
            shape.getVertex(i, vertex);
            if (maxX < vertex.x) maxX = vertex.x;
            else if (minX >= vertex.x) minX = vertex.x;
            if (maxY < vertex.y) maxY = vertex.y;
            else if (minY >= vertex.y) minY = vertex.y;
        }

        return new PolygonSize(maxX, minX, maxY, minY);
    }

    /**
     * The fixture name stored as user data is what WorldContactListener casts to String and passes
     * on collision. Names with no fixtures in the scene are skipped.
     */
    private void setFixtureNames(String[] gameObjectFixtures) {
        for (String fixtureName : gameObjectFixtures) {
            Array<Fixture> fixtureList = scene.getNamed(Fixture.class, fixtureName);
            if (fixtureList != null) for (Fixture fixture : fixtureList) fixture.setUserData(fixtureName);
        }
    }

    /**
     * Sensor fixtures are ignored. The first solid circle decides the size outright, so radius 0.5
     * gives 1 by 1, and it ignores any other fixtures. Solid polygons are merged into one bounding
     * box.
     */
    private void setGameObjectSize(AbstractGameObject gameObject) {
        Body body = gameObject.getBody();
        PolygonSize fixturePolygonSize = new PolygonSize();
        PolygonSize polygonSize = new PolygonSize();

        for (Fixture fixture : body.getFixtureList()) {
            if (fixture.isSensor()) continue;

            if (fixture.getType().equals(Shape.Type.Circle)) {
                CircleShape shape = (CircleShape) fixture.getShape();
                gameObject.setSize(shape.getRadius() * 2f, shape.getRadius() * 2f);
                return;
            } else if (fixture.getType().equals(Shape.Type.Polygon)) {
                PolygonShape shape = (PolygonShape) fixture.getShape();
                fixturePolygonSize = getPolygonSize(shape);
            }

            polygonSize.setMaxAndMinXandY(fixturePolygonSize);
        }

        gameObject.setSize(polygonSize.getWidth(), polygonSize.getHeight());
    }

    /**
     * Each limit body widens the vertical range with its position's y.
     */
    private void setLimits(AbstractGameObject gameObject) {
        Vector2 limitPosition = gameObject.getBody().getPosition();
        upLimit = upLimit > limitPosition.y ? upLimit : limitPosition.y;
        downLimit = downLimit < limitPosition.y ? downLimit : limitPosition.y;
    }

    private void setScene() {
        scene = assetManager.get("levels/" + LEVEL_FILE, RubeScene.class);
    }

    /**
     * Must only run after loadLevel, because scene and assetManager are set there.
     */
    public void dispose() {
        scene.clear();
        assetManager.dispose();
    }

    public AbstractGameObject getCameraTarget() {
        return cameraTarget;
    }

    public float getDownLimit() {
        return downLimit;
    }

    public List<GameObjectInfo> getGameObjectInfoList() {
        return gameObjectInfoList;
    }

    /**
     * Re-reads the description file on every call. Objects are appended in the file's entry order,
     * and entries with no matching body are skipped.
     */
    public Array<AbstractGameObject> getGameObjects() {
        gameObjectInfoList = getGameObjectInfoListFromAssets();
        Array<AbstractGameObject> gameObjectList = new Array<>();

        for (GameObjectInfo gameObjectInfo : gameObjectInfoList) {
            Array<Body> bodyList = scene.getNamed(Body.class, gameObjectInfo.getName());
            if (bodyList != null) {
                Array<AbstractGameObject> gameObjectListToAppend = getGameObjectsByName(bodyList, gameObjectInfo);
                setFixtureNames(gameObjectInfo.getFixtures());
                appendArray(gameObjectList, gameObjectListToAppend);
            }
        }
        return gameObjectList;
    }

    public float getLeftLimit() {
        return leftLimit;
    }

    public Player getPlayer() {
        return player;
    }

    public float getRightLimit() {
        return rightLimit;
    }

    public float getUpLimit() {
        return upLimit;
    }

    /**
     * Returns null until loadLevel has set the scene.
     */
    public World getWorld() {
        return (scene != null) ? scene.getWorld() : null;
    }

    public void loadLevel() {
        assetManager = new AssetManager();
        assetManager.setLoader(RubeScene.class, new RubeSceneAsyncLoader(new InternalFileHandleResolver()));
        assetManager.load("levels/" + LEVEL_FILE, RubeScene.class);
        // Blocks until the scene is fully loaded, so setScene can fetch it immediately.
        assetManager.finishLoading();

        setScene();
    }
}
