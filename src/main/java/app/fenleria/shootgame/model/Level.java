/*
 * Runs one level of the game. Construction loads the scene through LevelLoader and takes its
 * physics world and game objects. Inactive objects move into two pools, one for bullets and one
 * for everything else, and the player's saved inventory and weapon are restored. Each unpaused
 * update steps the world at a fixed timestep, updates active objects, applies queued removals,
 * then updates the enemy manager and GUI model. Collaborators reach back through LevelListener to
 * take pooled objects, queue removals and change lives, score and level outcome. setWorldRenderer
 * must be called before deleteLife, and setWorldController before passing the last level, because
 * those paths use them.
 */
package app.fenleria.shootgame.model;

import app.fenleria.shootgame.assets.GamePreferences;
import app.fenleria.shootgame.assets.LevelUtils;
import app.fenleria.shootgame.assets.ShopManager;
import app.fenleria.shootgame.controller.WorldController;
import app.fenleria.shootgame.domain.GameObjectInfo;
import app.fenleria.shootgame.domain.LevelInfo;
import app.fenleria.shootgame.domain.ShopItem;
import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.model.gameobjects.Player;
import app.fenleria.shootgame.model.gameobjects.bullets.Bullet;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy;
import app.fenleria.shootgame.model.guigame.GuiGameModel;
import app.fenleria.shootgame.model.guigame.GuiItem;
import app.fenleria.shootgame.model.weapons.Weapon;
import app.fenleria.shootgame.view.WorldRenderer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Level implements LevelListener, Disposable {

    public enum GameState {
        PLAYING, FINISHED
    }

    /**
     * Starts as PLAYING in init and changes only through setGameState.
     */
    private GameState gameState;

    private LevelInfo levelInfo;
    /**
     * Live objects that are updated each frame. The array created in init is replaced in setLevel
     * by the loader's list.
     */
    private Array<AbstractGameObject> gameObjects;
    /**
     * Removals requested during the physics step or object updates are queued here and applied
     * after the update loop. This keeps gameObjects from changing while it is being iterated.
     */
    private Array<AbstractGameObject> gameObjectsToRemove;
    private GameObjectPool gameObjectPool;
    /**
     * Kept apart from gameObjectPool so that getBulletFromPool only searches bullets and finished
     * bullets return here through insertGameObjectInPool.
     */
    private GameObjectPool bulletPool;
    private EnemyManager enemyManager;

    private GuiGameModel guiGameModel;

    private LevelLoader loader;

    private World b2world;

    private WorldController worldController;
    private WorldRenderer worldRenderer;

    private int score;
    private int lifes;

    /**
     * Physics always advances 1/45 s per update, whatever deltaTime is, while the objects
     * themselves receive the real deltaTime.
     */
    private final float TIMESTEP = 1 / 45.0f;
    private final int VELOCITY_ITERATIONS = 8;
    private final int POSITION_ITERATION = 3;

    /**
     * While true, update does nothing at all, including physics, removals and the GUI.
     */
    private boolean pause = false;

    /**
     * Loading happens right away, so the level is ready once the constructor returns.
     */
    public Level(LevelInfo levelInfo) {
        this.levelInfo = levelInfo;
        init();
    }

    /**
     * Score starts from levelInfo's coins, so the whole score is banked. For example, stored 100
     * and a score of 35 (10 carried in plus 25 earned) gives 135.
     */
    private void addCoins() {
        int coins = GamePreferences.getInstance().getCoins() + score;
        GamePreferences.getInstance().setCoins(coins);
    }

    /**
     * Removes only the first entry that is the same instance, because the comparison is by
     * identity.
     */
    private void destroyGameObject(AbstractGameObject gameObject) {
        gameObjects.removeValue(gameObject, true);
    }

    private void insertGameObjectInPool(AbstractGameObject gameObjectToRemove) {
        if (gameObjectToRemove.isBullet())
            bulletPool.add(gameObjectToRemove);
        else
            gameObjectPool.add(gameObjectToRemove);
    }

    /**
     * Only raises the stored value, so replaying level 3 after passing level 5 leaves it at 5.
     */
    private void saveLastLevelPassed() {
        if (levelInfo.getNumber() > GamePreferences.getInstance().getLastLevelPassed()) {
            GamePreferences.getInstance().setLastLevelPassed(levelInfo.getNumber());
        }
    }

    private void saveLastWeaponSelected() {
        GamePreferences.getInstance().setLastWeaponSelected(getPlayer().getWeapon().getName());
    }

    /**
     * Snapshots remaining enemies, inventory, lives and score into levelInfo so that the level can
     * be resumed later from that state.
     */
    private void saveLevel() {
        enemyManager.saveRemainingEnemies();
        savePlayerInventory();

        levelInfo.setLifes(lifes);
        levelInfo.setCoins(score);
    }

    /**
     * Weapons with no ammo are dropped. Each remaining weapon becomes a ShopItem carrying its
     * name, class name and ammo. The list replaces the stored inventory entirely.
     */
    private void savePlayerInventory() {
        List<Weapon> weaponList = getPlayer().getWeaponList();
        List<ShopItem> playerInventory = new ArrayList<>();

        for (Weapon weapon : weaponList) {
            if (weapon.getAmmo() > 0) {
                ShopItem shopItem = new ShopItem();
                shopItem.setName(weapon.getName());
                shopItem.setClassName(weapon.getClass().getName());
                shopItem.setAmount(weapon.getAmmo());

                playerInventory.add(shopItem);
            }
        }

        GamePreferences.getInstance().setPlayerInventory(playerInventory);
        saveLastWeaponSelected();
    }

    private void setEnemyManager() {
        enemyManager = new EnemyManager(this, gameObjectPool);
    }

    /**
     * The explicit iterator allows removal during the loop. Objects the scene defines as inactive
     * become pool stock rather than live objects.
     */
    private void setGameObjectPools() {
        for (Iterator<AbstractGameObject> iter = gameObjects.iterator(); iter.hasNext(); ) {
            AbstractGameObject gameObjectToRemove = iter.next();

            if (!gameObjectToRemove.isActive()) {
                iter.remove();
                insertGameObjectInPool(gameObjectToRemove);
            }
        }
    }

    private void setLevelListenerToGameObjects() {
        for (AbstractGameObject gameObject : gameObjects) {
            gameObject.setLevelListener(this);
        }
    }

    /**
     * Nothing happens when the stored inventory is empty; otherwise ShopManager applies each item
     * to the player in stored order.
     */
    private void setPlayerInventory() {
        List<ShopItem> playerInventory = GamePreferences.getInstance().getPlayerInventory();
        Player player = getPlayer();

        if (playerInventory.size() > 0) {
            ShopManager shopManager = new ShopManager();
            shopManager.setLevelListener(this);

            for (ShopItem shopItem : playerInventory) {
                shopManager.setShopItemToPlayer(player, shopItem);
            }
        }
    }

    private void setPlayerLastWeaponSelected() {
        String lastWeaponSelected = GamePreferences.getInstance().getLastWeaponSelected();
        // An empty string means no weapon was stored, and the player keeps its default.
        if (!lastWeaponSelected.equals(""))
            getPlayer().setLastWeaponSelected(lastWeaponSelected);
    }

    @Override
    public void deleteEnemy(Enemy enemy) {
        enemyManager.deleteEnemy(enemy);
    }

    @Override
    public void deleteGameObject(AbstractGameObject gameObjectToRemove) {
        gameObjectsToRemove.add(gameObjectToRemove);
    }

    /**
     * Vibrates for 500 ms and decrements lives, clamped at zero. For example, 1 life goes to 0,
     * which fails the level with the given message.
     */
    @Override
    public void deleteLife(String lifeMessage) {
        Gdx.input.vibrate(500);
        lifes--;

        lifes = (lifes > 0) ? lifes : 0;
        worldRenderer.renderDeleteLife();

        if (lifes == 0) {
            setLevelFailed(lifeMessage);
        }
    }

    @Override
    public void dispose() {
        if (b2world != null) {
            b2world.dispose();
        }
    }

    /**
     * Builds a new array each call from the live objects plus both pools. Adding to or removing
     * from it does not touch the level's lists, but the objects themselves are shared.
     */
    @Override
    public Array<AbstractGameObject> getAllGameObjects() {
        Array<AbstractGameObject> allGameObjects = new Array<>();
        allGameObjects.addAll(gameObjects);
        allGameObjects.addAll(gameObjectPool.getGameObjectPool());
        allGameObjects.addAll(bulletPool.getGameObjectPool());

        return allGameObjects;
    }

    /**
     * Returns null when the pool has no bullet of that class; otherwise the bullet also becomes
     * live.
     */
    @Override
    public Bullet getBulletFromPool(Class<?> classType) {
        Bullet bullet = (Bullet) bulletPool.get(classType);
        if (bullet != null) gameObjects.add(bullet);
        return bullet;
    }

    @Override
    public AbstractGameObject getCameraTarget() {
        return loader.getCameraTarget();
    }

    /**
     * Returns the live array itself, so callers that modify it change what update iterates.
     */
    @Override
    public Array<AbstractGameObject> getCurrentGameObjects() {
        return gameObjects;
    }

    @Override
    public float getDownLimit() {
        return loader.getDownLimit();
    }

    @Override
    public AbstractGameObject getGameObjectFromPool(Class<?> classType) {
        AbstractGameObject gameObjectToAdd = gameObjectPool.get(classType);

        if (gameObjectToAdd != null) gameObjects.add(gameObjectToAdd);

        return gameObjectToAdd;
    }

    @Override
    public List<GameObjectInfo> getGameObjectInfoList() {
        return loader.getGameObjectInfoList();
    }

    @Override
    public Array<AbstractGameObject> getGameObjectsFromPool() {
        return gameObjectPool.getGameObjectPool();
    }

    @Override
    public GameState getGameState() {
        return gameState;
    }

    @Override
    public List<GuiItem> getGuiItemList() {
        return guiGameModel.getGUItemList();
    }

    @Override
    public float getLeftLimit() {
        return loader.getLeftLimit();
    }

    @Override
    public LevelInfo getLevelInfo() {
        return levelInfo;
    }

    /**
     * Has side effects: writes the inventory to GamePreferences and overwrites levelInfo's
     * enemies, lives and coins.
     */
    @Override
    public LevelInfo getLevelInfoWithRemainingEnemies() {
        saveLevel();
        return levelInfo;
    }

    @Override
    public int getLifes() {
        return lifes;
    }

    @Override
    public Player getPlayer() {
        return loader.getPlayer();
    }

    @Override
    public float getRightLimit() {
        return loader.getRightLimit();
    }

    @Override
    public int getScore() {
        return score;
    }

    @Override
    public float getUpLimit() {
        return loader.getUpLimit();
    }

    @Override
    public World getWorld() {
        return b2world;
    }

    @Override
    public WorldController getWorldController() {
        return worldController;
    }

    public WorldRenderer getWorldRenderer() {
        return worldRenderer;
    }

    /**
     * The float is added to an int, and the compound assignment truncates the sum. For example, a
     * score of 10 plus 2.7 becomes 12.
     */
    @Override
    public void increaseScore(float increment) {
        score += increment;
    }

    /**
     * Pools and lists must exist before loadLevel and setLevel run, and lives and score are seeded
     * from levelInfo.
     */
    public void init() {
        gameObjectPool = new GameObjectPool();
        bulletPool = new GameObjectPool();
        gameObjects = new Array<>();
        gameObjectsToRemove = new Array<>();
        loader = new LevelLoader();
        gameState = GameState.PLAYING;

        lifes = levelInfo.getLifes();
        score = levelInfo.getCoins();

        loadLevel();
        setLevel();
    }

    @Override
    public boolean isNextLevelAvailable() {
        return LevelUtils.isLevelAvailable(levelInfo.getNumber() + 1);
    }

    @Override
    public boolean isPaused() {
        return pause;
    }

    public void loadLevel() {
        loader.loadLevel();
    }

    /**
     * Saves the inventory first, so leaving the game while paused keeps current ammo.
     */
    @Override
    public void pause() {
        savePlayerInventory();
        pause = true;
    }

    /**
     * Resets the bullet through the pool and queues it for removal from the live list at the end
     * of the next unpaused update.
     */
    @Override
    public void resetBulletFromPool(Bullet bulletToReset) {
        bulletPool.reset(bulletToReset);
        gameObjectsToRemove.add(bulletToReset);
    }

    @Override
    public void resetGameObjectFromPool(AbstractGameObject gameObjectToReset) {
        gameObjectPool.reset(gameObjectToReset);
        gameObjectsToRemove.add(gameObjectToReset);
    }

    @Override
    public void resume() {
        pause = false;
    }

    @Override
    public void setGameState(GameState gameState) {
        this.gameState = gameState;
    }

    /**
     * Order matters here. The contact listener is attached before any step. Listeners are set on
     * every loaded object before inactive ones move to the pools, so pooled objects get it too.
     * EnemyManager receives the already filled pool, and the player must exist before the
     * inventory is applied. The loader is disposed last, after everything has been taken from it.
     */
    public void setLevel() {
        b2world = loader.getWorld();
        b2world.setContactListener(new WorldContactListener(this));

        gameObjects = loader.getGameObjects();
        setLevelListenerToGameObjects();
        setGameObjectPools();
        setEnemyManager();
        setPlayerInventory();
        setPlayerLastWeaponSelected();
        guiGameModel = new GuiGameModel(this);
        loader.dispose();
    }

    /**
     * Unlike setLevelPassed, this does not bank coins or record the level as passed.
     */
    @Override
    public void setLevelFailed(String lifeMessage) {
        pause = true;
        savePlayerInventory();
        guiGameModel.showLevelFailedDialog(lifeMessage);
    }

    /**
     * Pauses, records progress and banks coins, then shows the win screen after the last level or
     * the passed dialog otherwise.
     */
    @Override
    public void setLevelPassed() {
        pause = true;
        saveLastLevelPassed();
        savePlayerInventory();
        addCoins();

        if (levelInfo.isLastLevel()) {
            worldController.goToWinScreen();
        } else
            guiGameModel.showLevelPassedDialog();
    }

    @Override
    public void setLifes(int lifes) {
        this.lifes = lifes;
    }

    public void setWorldController(WorldController worldController) {
        this.worldController = worldController;
    }

    public void setWorldRenderer(WorldRenderer worldRenderer) {
        this.worldRenderer = worldRenderer;
    }

    public void showPausedDialog() {
        guiGameModel.showPauseDialog();
    }

    public void update(float deltaTime) {
        if (!pause) {
            // Contact callbacks fired during this step run through WorldContactListener and may
            // queue removals that are applied below.
            b2world.step(TIMESTEP, VELOCITY_ITERATIONS, POSITION_ITERATION);

            for (AbstractGameObject gameObject : gameObjects) {
                if (gameObject.isActive()) gameObject.update(deltaTime);
            }

            for (AbstractGameObject gameObjectToRemove : gameObjectsToRemove) {
                destroyGameObject(gameObjectToRemove);
            }

            // Clearing after the loop empties the queue so the same objects are not removed again
            // next frame.
            gameObjectsToRemove.clear();
            enemyManager.update(deltaTime);
            guiGameModel.update(deltaTime);
        }
    }

}
