/*
 * Loading screen shown while Assets loads the game's resources. It builds its own camera, textures
 * and fonts apart from the shared assets, and each frame draws a progress bar filled in proportion
 * to the load progress. Once loading finishes it finalises the assets and moves on, to the last
 * saved screen from GameApp or to the main menu when none can be restored. Everything it created
 * is disposed in hide.
 */
package app.fenleria.shootgame.screen;

import app.fenleria.shootgame.GameApp;
import app.fenleria.shootgame.LastScreenException;
import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.assets.GameConstants;
import app.fenleria.shootgame.assets.SkinFactory;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

public final class SplashScreen extends BaseScreen {
    private SpriteBatch batch;
    private OrthographicCamera camera;
    private Texture backgroundTexture;
    private float backgroundHeight;
    private float backgroundDrawWidth;
    private float backgroundX;
    private Texture barTexture;
    private Texture innerBarTexture;
    private BitmapFont titleFont;
    private BitmapFont hintFont;
    private String loadingText;
    private String creditText;
    private float loadingTextWidth;
    private float barWidth;
    private float barHeight;
    private float innerBarHeight;
    private float barFullWidth;
    private float loadingTextY;
    private float fillWidth;
    private float loadingTextX;
    private float creditTextY;
    private float barX;
    private float barY;

    // GameApp, not Game: a saved splash then has no (Game) constructor to be rebuilt by, so it
    // falls back to the menu instead of rebuilding itself after every load.
    public SplashScreen(GameApp game) {
        super(game);
        batch = new SpriteBatch();
        Gdx.input.setInputProcessor(this);
        // Catching the back key keeps the system from handling it during loading; this screen's
        // own back handler is empty.
        Gdx.input.setCatchBackKey(true);
        // The camera shows 800 units of height and is moved so its centre sits at half the
        // viewport width and 400, putting the origin at the bottom-left.
        camera = new OrthographicCamera(GameConstants.VIEWPORT_WIDTH,
                800.0f);
        camera.translate(GameConstants.VIEWPORT_WIDTH / 2.0f,
                400.0f, 0);
        backgroundTexture = new Texture(
                Gdx.files.internal("images/splash_background.png")
        );
        backgroundHeight = 800.0f;
        // Background width keeps the texture's aspect at a height of 800 and is centred, the same
        // sizing the main menu and win screens use.
        backgroundDrawWidth = backgroundTexture.getWidth()
                * backgroundHeight / backgroundTexture.getHeight();
        backgroundX = (GameConstants.VIEWPORT_WIDTH / 2.0f)
                - (backgroundDrawWidth / 2.0f);
        barTexture = new Texture(
                Gdx.files.internal("images/splash_loading_bar.png"));
        innerBarTexture = new Texture(
                Gdx.files.internal("images/splash_loading_inner_bar.png")
        );
        titleFont = SkinFactory.createFont("font/russo-one.regular.ttf", 32);
        hintFont = SkinFactory.createFont("font/russo-one.regular.ttf", 20);
        loadingText = getString("loading");
        // The credit line joins the localised words for music and sound with a fixed suffix.
        creditText = getString("music") + " & " + getString("sound")
                + " : http://www.freesfx.co.uk";
        loadingTextWidth = new GlyphLayout(titleFont, loadingText).width;
        // The bar is 800 / 3 ≈ 266.67 wide, and its height follows the texture's aspect. The inner
        // bar is 8 shorter and at most 8 narrower, leaving 4 units on each side.
        barWidth = 800.0f / 3;
        barHeight = barWidth * barTexture.getHeight() / barTexture.getWidth();
        innerBarHeight = barHeight - 8;
        barFullWidth = barWidth - 8;
        loadingTextY = 400.0f;
        barX = GameConstants.VIEWPORT_WIDTH / 2 - barWidth / 2;
        // the bar sits three bar heights below the loading text
        barY = loadingTextY - 3 * barHeight;
        loadingTextX = GameConstants.VIEWPORT_WIDTH / 2 - loadingTextWidth / 2;
        // The credit text is placed two hint-font line heights above the bottom edge.
        creditTextY = 2 * hintFont.getLineHeight();
        // Loading starts last, once every field render uses has been set; render polls its
        // progress each frame.
        Assets.instance.loadResources();
    }

    @Override
    public final void hide() {
        // The splash is never shown again, so what it built is released here.
        batch.dispose();
        backgroundTexture.dispose();
        barTexture.dispose();
        innerBarTexture.dispose();
        titleFont.dispose();
        hintFont.dispose();
    }

    @Override
    protected final void onBackButtonPressed() {

    }

    @Override
    public final void pause() {

    }


    @Override
    public final void render(float delta) {
        Gdx.gl.glClearColor(0.3f, 0.3f, 0.3f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Recomputed every frame: with progress 0.5 the inner bar is (266.67 − 8) × 0.5 ≈ 129.33
        // wide.
        fillWidth
                = barFullWidth * Assets.instance.getProgress();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(backgroundTexture,
                backgroundX, 0,
                backgroundDrawWidth, backgroundHeight);
        // The text is drawn twice, first in black shifted 2 right and 1 down, then in white at its
        // place, which leaves a drop shadow.
        titleFont.setColor(0, 0, 0, 1);
        titleFont.draw(batch, loadingText,
                loadingTextX + 2, loadingTextY - 1,
                GameConstants.VIEWPORT_WIDTH,
                Align.left, true);
        titleFont.setColor(1, 1, 1, 1);
        titleFont.draw(batch, loadingText,
                loadingTextX, loadingTextY,
                GameConstants.VIEWPORT_WIDTH,
                Align.left, true);
        hintFont.draw(batch, creditText, 0, creditTextY,
                GameConstants.VIEWPORT_WIDTH, Align.center, true);
        batch.draw(barTexture, barX, barY, barWidth, barHeight);
        batch.draw(innerBarTexture, barX + 4, barY + 4,
                fillWidth, innerBarHeight);
        batch.end();
        // setAssets runs once loading reports done and before any next screen is built, since the
        // main menu reads from Assets in its constructor.
        if (Assets.instance.isLoaded()) {
            Assets.instance.setAssets();
            try {
                // The constructor accepts only a GameApp, which this cast relies on. setScreen
                // hides this screen, disposing its batch and fonts, so nothing is drawn after it.
                Screen screen = ((GameApp) game)
                        .getLastSavedScreen();
                game.setScreen(screen);
            } catch (LastScreenException e) {
                game.setScreen(new MainMenuScreen(game));
            }
        }
    }

    /**
     * Example: at 1920 × 1080 the camera becomes about 1422.22 wide and stays 800 tall.
     */
    @Override
    public final void resize(int width, int height) {
        // update only screen width
        camera.viewportWidth
                = 800.0f / height * width;
        camera.update();
    }

    @Override
    public final void show() {

    }


}
