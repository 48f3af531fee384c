/*
 * Gameplay screen: the constructor builds a renderer and a controller for the given level, links
 * both back into the level, and routes input through a multiplexer. Each frame the controller
 * updates unless the app is paused, then the screen is cleared to cornflower blue and the renderer
 * draws.
 */
package app.fenleria.shootgame.screen;

import app.fenleria.shootgame.controller.WorldController;
import app.fenleria.shootgame.domain.LevelInfo;
import app.fenleria.shootgame.model.Level;
import app.fenleria.shootgame.view.WorldRenderer;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;

public class GameScreen extends BaseScreen {

    private Level level;

    /**
     * Paused, or running state.
     */
    private boolean paused;
    private WorldController controller;

    private WorldRenderer renderer;
    private InputMultiplexer inputMultiplexer;

    public GameScreen(Game game, Level level) {
        super(game);
        this.level = level;
        renderer = new WorldRenderer(this.level);
        controller = new WorldController(game, this.level, renderer);
        this.level.setWorldController(controller);
        this.level.setWorldRenderer(renderer);
        // This screen is first, so it consumes the back key and opens the pause dialog before the
        // controller sees input; setCatchBackKey keeps the system from acting on the back key
        // itself.
        inputMultiplexer = new InputMultiplexer(this, controller);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchBackKey(true);
    }

    /**
     * @return the current state of the level.
     */
    public LevelInfo getCurrentLevelInfo() {
        return level.getLevelInfoWithRemainingEnemies();
    }

    @Override
    public void dispose() {
        renderer.dispose();
    }

    @Override
    public void hide() {

    }

    @Override
    protected void onBackButtonPressed() {
        // Opening the dialog does not touch the paused flag; only the lifecycle pause and resume
        // calls change it.
        level.showPausedDialog();
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void render(float deltaTime) {

        // While paused, neither the level nor input is updated, but the last state is still drawn
        // every frame.
        if (!paused) {
            controller.update(deltaTime);
        }

        Gdx.gl.glClearColor(0.39215687f, 0.58431375f, 0.92941177f, 1); //cornflower blue
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        renderer.render();
    }

    @Override
    public void resize(int width, int height) {
        renderer.resize(width, height);
    }


    @Override
    public void resume() {
        super.resume();
        paused = false;
    }

    @Override
    public void show() {

    }
}
