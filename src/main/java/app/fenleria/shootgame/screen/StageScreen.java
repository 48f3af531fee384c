/*
 * Base for menu screens built on a scene2d Stage. The constructor sets up a camera and an extend
 * viewport for a world VIEWPORT_WIDTH wide and 800 high, and sends input first to the screen, for
 * the back key, and then to the stage. Subclasses fill the stage in reBuildStage, which show
 * calls. Each frame the screen is cleared to black, an optional background texture is drawn with
 * the same camera, and then the stage acts and draws on top of it.
 */
package app.fenleria.shootgame.screen;

import app.fenleria.shootgame.sound.UiSoundPlayer;
import app.fenleria.shootgame.sound.UiSounds;
import app.fenleria.shootgame.assets.GameConstants;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public abstract class StageScreen extends BaseScreen {

    /**
     * Batch the background is drawn with.
     */
    protected SpriteBatch batch;

    /**
     * Camera of the stage's viewport, also used for the background.
     */
    protected OrthographicCamera camera;

    /**
     * Stage holding the screen's UI actors.
     */
    protected Stage stage;

    protected float backgroundWidth;
    protected float backgroundHeight;
    protected Texture background;

    protected UiSounds uiSounds;
    protected InputMultiplexer inputMultiplexer;

    public StageScreen(Game game) {
        super(game);
        batch = new SpriteBatch();
        // the viewport is 800 high
        camera = new OrthographicCamera(GameConstants.VIEWPORT_WIDTH,
                800.0F);
        // Moves the camera center to half the width and 400 up, so world point (0,0) is the
        // bottom-left corner of the view, where the background is drawn from.
        camera.translate(GameConstants.VIEWPORT_WIDTH / 2.0F,
                400.0F, 0.0F);
        stage = new Stage(new ExtendViewport(GameConstants.VIEWPORT_WIDTH,
                800.0F, camera));
        // Replaces any earlier input processor, so the most recently constructed screen receives
        // input.
        inputMultiplexer = new InputMultiplexer(this, stage);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchBackKey(true);
        uiSounds = new UiSoundPlayer();
    }

    @Override
    public void hide() {

    }

    protected abstract void reBuildStage();

    @Override
    public void render(float deltaTime) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Must precede renderBackground; the background ends up beneath the stage because it is
        // drawn first.
        batch.setProjectionMatrix(camera.combined);

        renderBackground(deltaTime);
        renderStage(deltaTime);
    }

    protected void renderBackground(float deltaTime) {
        // Screens that never set background draw only the stage.
        if (background != null) {
            batch.begin();
            batch.draw(background, 0, 0, backgroundWidth, backgroundHeight);
            batch.end();
        }
    }

    protected void renderStage(float deltaTime) {
        if (stage != null) {
            stage.act(deltaTime);
            stage.draw();
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    /**
     * Sizes the background to the whole viewport.
     */
    protected void setBackgroundSize() {
        // Matches the camera's VIEWPORT_WIDTH by 800 view, so drawing at (0,0) covers the view
        // exactly.
        backgroundHeight = 800.0F;
        backgroundWidth = GameConstants.VIEWPORT_WIDTH;
    }

    @Override
    public void show() {
        reBuildStage();
    }
}
