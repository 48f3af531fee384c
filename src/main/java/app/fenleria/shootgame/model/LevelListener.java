/*
 * Is the set of operations that other game parts use to read and change the running level without
 * depending on Level directly. Level implements it and hands itself to game objects, the enemy
 * manager, the shop manager and the GUI model. Readers use it to get objects, pools, scene limits,
 * lives, score and the physics world. Writers use it to queue deletions, draw from and reset
 * pools, change lives and score, pause and resume, and end the level.
 */
package app.fenleria.shootgame.model;

import app.fenleria.shootgame.controller.WorldController;
import app.fenleria.shootgame.domain.GameObjectInfo;
import app.fenleria.shootgame.domain.LevelInfo;
import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.model.gameobjects.Player;
import app.fenleria.shootgame.model.gameobjects.bullets.Bullet;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy;
import app.fenleria.shootgame.model.guigame.GuiItem;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.List;

public interface LevelListener {

    void deleteEnemy(Enemy enemy);

    /**
     * In Level, the object is only queued; it leaves the live list after the current update loop.
     */
    void deleteGameObject(AbstractGameObject gameObjectToRemove);

    void deleteLife(String lifeMessage);

    Array<AbstractGameObject> getAllGameObjects();

    /**
     * In Level, returns null when no pooled bullet of that class exists.
     */
    Bullet getBulletFromPool(Class<?> classType);

    AbstractGameObject getCameraTarget();

    Array<AbstractGameObject> getCurrentGameObjects();

    float getDownLimit();

    AbstractGameObject getGameObjectFromPool(Class<?> classType);

    List<GameObjectInfo> getGameObjectInfoList();

    Array<AbstractGameObject> getGameObjectsFromPool();

    Level.GameState getGameState();

    List<GuiItem> getGuiItemList();

    float getLeftLimit();

    LevelInfo getLevelInfo();

    /**
     * In Level, this also saves the inventory and updates the returned info as a side effect.
     */
    LevelInfo getLevelInfoWithRemainingEnemies();

    int getLifes();

    Player getPlayer();

    float getRightLimit();

    int getScore();

    float getUpLimit();

    World getWorld();

    WorldController getWorldController();

    /**
     * In Level, the float is added to an int score, so fractions are truncated.
     */
    void increaseScore(float increment);

    boolean isNextLevelAvailable();

    boolean isPaused();

    void pause();

    void resetBulletFromPool(Bullet bulletToReset);

    void resetGameObjectFromPool(AbstractGameObject gameObjectToReset);

    void resume();

    void setGameState(Level.GameState gameState);

    void setLevelFailed(String lifeMessage);

    void setLevelPassed();

    void setLifes(int lifes);

}
