package app.fenleria.shootgame.view;

import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.assets.CameraController;
import app.fenleria.shootgame.assets.GameConstants;
import app.fenleria.shootgame.domain.GameObjectInfo;
import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.model.guigame.GuiItem;
import app.fenleria.shootgame.model.guigame.Window;
import app.fenleria.shootgame.view.gameobjects.PlayerView;
import app.fenleria.shootgame.view.gameobjects.View;
import app.fenleria.shootgame.view.gameobjects.WallView;
import app.fenleria.shootgame.view.guigame.GuiCreator;
import app.fenleria.shootgame.view.guigame.GuiItemView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.utils.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WorldRenderer implements Disposable {

    private final String TAG = "WorldRenderer";

    private final boolean DEBUG = false;

    /**
     * Der Debug-renderer der den Box2D-Körper darstellt.
     */
    private Box2DDebugRenderer b2debugRenderer;

    /**
     * Der Hintergrund-Renderer.
     */
    private BackgroundRenderer backgroundRenderer;

    /**
     * Ein Renderer des Frameworks um die Renderings durchzuführen.
     */
    private SpriteBatch batch;

    /**
     * Die Kamera des Spiels.
     */
    private OrthographicCamera camera;

    /**
     * Die Kamera-Oberfläche des Spiels.
     */
    private OrthographicCamera cameraGUI;

    /**
     * Standard-Font für die Schrift-Ausgabe auf dem Bildschirm.
     */
    private BitmapFont font;

    /**
     * Der GUI-Renderer.
     */
    private GuiRenderer guiRenderer;

    /**
     * Eine Liste mit Informationen über die Spielobjekte. Enthalten sind unter
     * anderem die Namen der Modell- und View-Klassen.
     */
    private List<GameObjectInfo> gameObjectInfoList;

    /**
     * Der Spieler-view.
     */
    private PlayerView playerView;

    /**
     * Ein Optimisierungsobjekt der Kamerafrustum-Culling-Technik.
     */
    private Vector3 gameObjectPos;

    /**
     * Der View der Trennwände des Levels.
     */
    private WallView wallView;

    /**
     * Eine Liste mit den View-Objekten des geladenen Levels.
     */
    private List<View> viewList;

    /**
     * Die View der Spielobjekte stehen in keiner direkten Verbindung zu dem
     * Modell des Spiels. Viel mehr wird die Schnittstelle
     * {@code LevelListener} verwendet, um Informationen zu dem Spiel, seinen
     * aktuellen Zustand und weitere benötigte Eigenschaften zu erhalten. Hier
     * wird mit einer schwachen Referenz gearbeitet.
     */
    private WeakReference<LevelListener> weakLevelListener;

    /**
     * Kontrollklasse für die Hantierung mit der Kamera.
     */
    private CameraController cameraHelper;

    /**
     * weakLevelListener must be set before init(), because initInstanceVariables and initViews
     * read it.
     */
    public WorldRenderer(LevelListener levelListener) {
        // Instanz der WeakReference des LevelListener erzeugen
        weakLevelListener = new WeakReference<LevelListener>(levelListener);
        // Controller für die Kamera instanzieren
        cameraHelper = new CameraController(levelListener);
        // Ziel für Kamera setzen
        cameraHelper.setTarget(levelListener.getCameraTarget());
        // init
        init();
    }

    /**
     * The first matching entry wins. If nothing matches, the result is "". Class.forName("") then
     * throws ClassNotFoundException, which initView catches, so that object gets no view.
     */
    private String getViewClassName(String modelClassName) {
        String viewClassName = "";

        for (GameObjectInfo gameObjectInfo : gameObjectInfoList) {
            if (gameObjectInfo.getName().equals(modelClassName)) {
                viewClassName = gameObjectInfo.getViewClassName();
                break;
            }
        }

        return viewClassName;
    }

    private void initCamera() {
        camera = new OrthographicCamera(
                GameConstants.PLAYER_WIDTH, 10.0f);
        camera.position.set(0, 0, 0);
        camera.update();
    }

    private void initCameraGUI() {
        cameraGUI = new OrthographicCamera(
                GameConstants.VIEWPORT_WIDTH, 800.0f);
        cameraGUI.position.set(
                GameConstants.VIEWPORT_WIDTH / 2.0f,
                400.0f,
                0);
        cameraGUI.update();
    }

    private void initInstanceVariables() {
        batch = new SpriteBatch();

        b2debugRenderer = new Box2DDebugRenderer();

        font = Assets.instance.uiTextures.skin.getFont("normal_font");

        // get() returns null once the listener is no longer strongly reachable. Every get() in
        // this class assumes it is still alive.
        gameObjectInfoList = weakLevelListener.get().getGameObjectInfoList();

        guiRenderer = new GuiRenderer(weakLevelListener.get());

        backgroundRenderer = new BackgroundRenderer(
                "images/background.jpg");

        // One vector is reused for every view in every frame, so culling allocates nothing. Its
        // third component stays 0.
        gameObjectPos = new Vector3();
    }

    /**
     * The view class is created through its no-argument constructor. The three checked failures
     * are printed and the object is left without a view. A class that is not a View throws
     * ClassCastException, which this method does not catch.
     */
    private void initView(AbstractGameObject gameObject) {
        String className;
        Class<?> clazz;
        View view;

        try {
            // ViewKlasse wird aus gespeicherten Daten ausgelesen
            className = getViewClassName(gameObject.getName());
            // Klasse des View wird geladen
            clazz = Class.forName(className);
            // View Instanz wird erzeugt
            view = (View) clazz.newInstance();
            // View bekommt GameObject als Modell
            view.setGameObject(gameObject);
            // GameObject bekommt View
            gameObject.setView(view);
            // Worldrenderer wird gesetzt
            view.setWorldRenderer(this);

            // Only the last PlayerView and the last WallView are kept. They are drawn separately
            // from viewList, in a fixed order.
            if (view instanceof PlayerView) {
                // Referenz wird gespeichert
                playerView = (PlayerView) view;
            } else if (view instanceof WallView) {
                // Referenz wird gespeichert
                wallView = (WallView) view;
            } else {
                // View wird normal verlinkt
                viewList.add(view);
            }

        } catch (ClassNotFoundException e1) {
            // Dem View des GameObject wird nicht gefunden.
            e1.printStackTrace();
        } catch (InstantiationException e1) {
            // Dem View des GameObject kann nicht initiiert werden.
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            // Dem Konstruktor auf dem View des GameObject kann nicht
            // zugegriffen werden:
            // - Zugriffsrechte
            // - leerer Konstruktor
            e1.printStackTrace();
        }

    }

    private void initViews() {
        // Created before the loop because initView adds to it.
        viewList = new ArrayList<View>();
        for (AbstractGameObject gameObject : weakLevelListener.get()
                .getAllGameObjects()) {
            initView(gameObject);
        }
    }

    /**
     * Gibt an, ob das übergebene View auf der Kameraoberfläche dargestellt
     * wird. So kann man das Rendering der Spielobjekte optimisieren und diese
     * nur anzeigen, wenn sie sich nicht außerhalb des Bildschirm befinden.
     *
     * @param view Das Spielobjekt des View
     * @return Wenn das Objekt gesehen wird, dann {@code true}, sonst
     * {@code false}.
     */
    private boolean isViewVisible(View view) {
        // Uses half of the larger side as the radius. For example, a 2 by 6 object gives a radius
        // of 3.
        float radius = 0;

        if (view.getGameObject().getWidth() > view.getGameObject().getHeight()) {
            radius = view.getGameObject().getWidth() / 2.0f;
        } else {
            radius = view.getGameObject().getHeight() / 2.0f;
        }

        return camera.frustum.sphereInFrustum(gameObjectPos, radius);
    }

    private void renderDebug() {
    }

    private void renderGUI(float deltaTime) {
        // Renderer des Frameworks wird auf die Matrix der Kamera gesetzt,
        // wobei die Unterstufe "projection" verwendet wird. Diese Methode
        // wird nach dem Setzen und Settings der Kamera immer verwendet,
        // um die Projektion zu booten
        batch.setProjectionMatrix(cameraGUI.combined);
        // Instanz des Renderers des Frameworks starten
        batch.begin();
        // Rendern des GUI
        guiRenderer.render(batch, deltaTime);
        // Instanz des Renderers des Frameworks beenden
        batch.end();
    }

    private void renderPlayerView(float deltaTime) {
        // Aktualisieren des Spieler-views
        playerView.update(deltaTime);
        // Needs a level whose objects produced a PlayerView; otherwise playerView is null.
        // renderWallView depends on a WallView in the same way.
        playerView.render(batch, deltaTime);
    }

    /**
     * Views flagged by delete() are removed through the iterator, which avoids
     * ConcurrentModificationException. Off-screen views are still updated so their state keeps
     * advancing; only drawing is skipped.
     */
    private void renderViews(float deltaTime) {
        Iterator<View> viewListIterator =
                viewList.iterator();

        while (viewListIterator.hasNext()) {
            View view = viewListIterator.next();

            if (view.delete()) {
                viewListIterator.remove();
                continue;
            }

            view.update(deltaTime);

            // isViewVisible reads gameObjectPos, so the position must be set first.
            setViewPos(view);

            if (!isViewVisible(view)) {
                continue;
            }

            view.render(batch, deltaTime);
        }
    }

    private void renderWallView(float deltaTime) {
        wallView.render(batch, deltaTime);
    }

    /**
     * Everything is drawn in one batch pass, so later draws cover earlier ones: background, then
     * views, walls and finally the player.
     */
    private void renderWorld(float deltaTime) {
        // Synchronisierung der Kamera mit dem Controller
        cameraHelper.applyTo(camera);
        // Renderer des Frameworks wird auf die Matrix der Kamera gesetzt,
        // wobei die Unterstufe "projection" verwendet wird. Diese Methode
        // wird nach dem Setzen und Settings der Kamera immer verwendet,
        // um die Projektion zu booten
        batch.setProjectionMatrix(camera.combined);
        // Instanz des Renderers des Frameworks starten
        batch.begin();
        // Hintergrund des Levels rendern
        backgroundRenderer.render(batch, camera);


        renderViews(deltaTime);
        // Renderung der Trennwände
        renderWallView(deltaTime);
        // Rendering des View des Spielers
        renderPlayerView(deltaTime);

        // Instanz des Renderers des Frameworks beenden
        batch.end();
    }

    /**
     * Keeps 10 and scales it by the window's aspect ratio. For example, 1280 by 720 gives 10 / 720
     * * 1280 ≈ 17.78. This is float division, so a height of 0 gives Infinity rather than an
     * exception.
     */
    private void resizeCamera(int width, int height) {
        camera.viewportWidth = 10.0f / height * width;
        camera.update();
    }

    private void resizeCameraUI(int width, int height) {
        // Same scaling with 800: 1280 by 720 gives about 1422.2.
        cameraGUI.viewportWidth = 800.0f / height * width;
        cameraGUI.position.set(cameraGUI.viewportWidth / 2, cameraGUI.viewportHeight / 2,
                0);
        cameraGUI.update();
    }

    private void setViewPos(View view) {
        gameObjectPos.x =
                view.getGameObject().getXCenterPosition();
        gameObjectPos.y =
                view.getGameObject().getYCenterPosition();
    }

    /**
     * Fügt eine View-Objekt zu den anderen hinzu.
     *
     * @param guiItem Das GUI-Modell, welches visualiziert werden soll.
     */
    public void addGuiItemView(GuiItem guiItem) {
        GuiItemView guiItemView = null;

        // Windows are built with the level listener. Other items use the generic lookup, and a
        // null result is ignored.
        if (guiItem instanceof Window) {
            guiItemView = GuiCreator.getInstance().createWindowView(
                    (Window) guiItem, weakLevelListener.get());
        } else {
            guiItemView = GuiCreator.getInstance().getGuiItemView(guiItem);
        }

        // Wenn GUI-View gefunden
        if (guiItemView != null) {
            guiRenderer.addGuiItemView(guiItemView);
        }
    }

    @Override
    public void dispose() {
        batch.dispose();
        b2debugRenderer.dispose();
    }

    /**
     * Getter des Kamera-Objekts.
     *
     * @return Die Kamera-Instanz im Spiel.
     */
    public Camera getCamera() {
        return camera;
    }

    public Camera getCameraGUI() {
        return cameraGUI;
    }

    public CameraController getCameraHelper() {
        return cameraHelper;
    }

    public LevelListener getLevelListener() {
        // Returns null once the listener has been collected.
        return weakLevelListener.get();
    }

    /**
     * Order matters: initInstanceVariables loads gameObjectInfoList, which initViews needs through
     * getViewClassName. The cameras must exist before the first render.
     */
    public void init() {
        // Init der Instanzvariablen
        initInstanceVariables();
        // init der camera
        initCamera();
        // init des camera-GUI
        initCameraGUI();
        // Initialisierung der Views
        initViews();
    }

    /**
     * Hauptrendermethode. An dieser Stelle wird die Sichtbarkeit der Objekte
     * des Levels überprüft und dieses entsprechend gerendert.
     */
    public void render() {
        // The world is drawn first and the GUI second, so the GUI covers the level. Each pass sets
        // its own matrix and runs its own begin/end.
        float deltaTime = Gdx.graphics.getDeltaTime();
        // Cameracontroller setzen,
        // d.h. Position der Camera aktualisieren
        cameraHelper.update(deltaTime);
        // Level rendern
        renderWorld(deltaTime);
        // Spiel-GUI rendern
        renderGUI(deltaTime);
    }

    public void renderDeleteLife() {
        guiRenderer.addDeleteLifeRenderer();
    }

    public void resize(int width, int height) {
        resizeCamera(width, height);
        resizeCameraUI(width, height);
    }

    public void setBonusPoints(String bonusPoints) {
        guiRenderer.setBonusPoints(bonusPoints);
    }

    public void setBonusPointsPosition(Vector2 position) {
        guiRenderer.setBonusPointsPosition(position);
    }

}
