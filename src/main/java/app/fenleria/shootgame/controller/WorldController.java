/*
 * Drives a running level: each update advances the level and then lets the input handler read
 * touches, and the navigation methods replace the current screen with level select, shop, win, a
 * fresh copy of the current level or the next level. The level is held only through a weak
 * reference. init runs from the constructor and caches the player. It also builds the touch
 * handler from the level's player, the renderer's camera and the level's GUI items, so the
 * renderer must be able to supply its camera by then.
 */
package app.fenleria.shootgame.controller;

import app.fenleria.shootgame.domain.LevelInfo;
import app.fenleria.shootgame.model.Level;
import app.fenleria.shootgame.model.gameobjects.PlayerListener;
import app.fenleria.shootgame.screen.GameScreen;
import app.fenleria.shootgame.screen.LevelSelectScreen;
import app.fenleria.shootgame.screen.ShopScreen;
import app.fenleria.shootgame.screen.WinScreen;
import app.fenleria.shootgame.assets.LevelUtils;
import app.fenleria.shootgame.assets.NoLevelAvailableException;
import app.fenleria.shootgame.view.WorldRenderer;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.utils.Disposable;

import java.lang.ref.WeakReference;

public final class WorldController extends InputAdapter implements Disposable {

    private final String tag = "WorldController";

    /**
     * Weak, so this controller alone does not keep the level reachable; dispose checks for a
     * cleared reference, while the other methods call get() directly.
     */
    private WeakReference<Level> levelRef;
    private Game game;
    private WorldRenderer renderer;
    private PlayerListener player;

    private InputHandler inputHandler;

    public WorldController(Game game, Level level,
                           WorldRenderer renderer) {
        levelRef = new WeakReference<Level>(level);
        this.game = game;
        this.renderer = renderer;
        init();
    }

    /**
     * The level's player is passed as the listener, and the renderer's camera is what the handler
     * uses to map screen touches into world coordinates.
     */
    protected InputHandler createInputHandler() {
        Level level = levelRef.get();
        return new AutoInputHandler(level.getPlayer(), renderer.getCamera(),
                level.getGuiItemList());
    }

    @Override
    public void dispose() {
        if (levelRef != null && levelRef.get() != null) {
            levelRef.get().dispose();
        }
    }

    public void goToLevelScreen() {
        game.setScreen(new LevelSelectScreen(game));
    }

    public void goToNextLevel() {
        try {
            // Looks up the entry after the current level's info and opens a new GameScreen on a
            // freshly built Level; when no such entry exists the current screen stays.
            LevelInfo nextLevelInfo = LevelUtils.getNextLevelInfo(levelRef.get().getLevelInfo());
            Level nextLevel = new Level(nextLevelInfo);
            game.setScreen(new GameScreen(game, nextLevel));
        } catch (NoLevelAvailableException e) {
        }
    }

    public void goToShopScreen() {
        game.setScreen(new ShopScreen(game));
    }

    public void goToWinScreen() {
        game.setScreen(new WinScreen(game));
    }

    public void init() {
        player = levelRef.get().getPlayer();
        inputHandler = createInputHandler();
    }

    public void repeatLevel() {
        try {
            // Rebuilds the level from its number, so the replay starts from the level data again
            // instead of reusing the current, partly played Level object.
            LevelInfo levelInfo = LevelUtils.getLevelInfoByNumber(
                    levelRef.get().getLevelInfo().getNumber());
            Level level = new Level(levelInfo);
            game.setScreen(new GameScreen(game, level));
        } catch (NoLevelAvailableException e) {
            e.printStackTrace();
        }
    }

    public void update(float deltaTime) {
        // Order matters: the level advances first, then touches are applied, so input always acts
        // on this frame's updated state.
        levelRef.get().update(deltaTime);
        inputHandler.handleInput(deltaTime);
    }
}
