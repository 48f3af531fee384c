/*
 * Main menu screen. It starts background music if none is playing, then lays out music and sound
 * toggles on the left, play, more and quit buttons in the centre, and share and rate buttons on
 * the right. One MainMenuClickListener serves all these buttons, reaching back into the
 * package-visible button fields and platform to decide what each click does. The background is
 * scaled to an 800-unit height and centred horizontally.
 */
package app.fenleria.shootgame.screen;

import app.fenleria.shootgame.AppActions;
import app.fenleria.shootgame.GameApp;
import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.assets.GameConstants;
import app.fenleria.shootgame.assets.GamePreferences;
import app.fenleria.shootgame.sound.MusicPlayer;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public final class MainMenuScreen extends StageScreen {
    /**
     * Package-visible so MainMenuClickListener can compare the clicked actor against them;
     * reBuildStage replaces them each time it runs.
     */
    Button playButton, quitButton, moreButton;
    ImageButton rateButton, shareButton, musicButton, soundButton;
    /**
     * Platform hooks for rating, sharing and listing more apps, taken from the game; the
     * constructor casts the game, so it must be a GameApp.
     */
    AppActions platform;
    private final String screenName = "MainMenuScreen";
    private Skin skin;
    private Table rootTable;
    private Table toggleTable;
    private Table menuTable;
    private Table shareTable;
    private MainMenuClickListener clickListener;
    private float buttonWidth, buttonSize;
    private float backgroundX;

    public MainMenuScreen(Game game) {
        super(game);
        platform = ((GameApp) game).getAppListener();
        skin = Assets.instance.uiTextures.skin;
        clickListener = new MainMenuClickListener(this);
        // Music already playing from another screen is left running rather than restarted.
        if (!MusicPlayer.getInstance().isMusicPlaying()) {
            float volume = GamePreferences.getInstance()
                    .getMusicVolume();
            MusicPlayer.getInstance()
                    .play(Assets.instance.music.music, volume);
        }
        background = Assets.instance.backgrounds.getBackgroundByName("images/ui_background.png");
        setBackgroundSize();
        buttonSize = 80;
        buttonWidth = buttonSize * 2.5f;

    }

    private Button createMenuButton(final String text) {
        final Button button
                = new TextButton(text,
                        skin.get("default", TextButton.TextButtonStyle.class));
        button.addListener(clickListener);
        return button;
    }

    /**
     * Picks the crossed-out style whenever the saved music volume is exactly 0; any other value
     * counts as on.
     */
    final void updateMusicButton() {
        if (GamePreferences.getInstance().getMusicVolume() == 0) {
            musicButton.setStyle(skin.get("button_music_cancelled", ImageButton.ImageButtonStyle.class));
        } else {
            musicButton.setStyle(skin.get("button_music", ImageButton.ImageButtonStyle.class));
        }
    }

    final void updateSoundButton() {
        if (GamePreferences.getInstance().getSoundVolume() == 0) {
            soundButton.setStyle(skin.get("button_sound_cancelled", ImageButton.ImageButtonStyle.class));
        } else {
            soundButton.setStyle(skin.get("button_sound", ImageButton.ImageButtonStyle.class));
        }
    }

    /**
     * Static, since quitting needs no screen state; both the quit button and the back key land
     * here.
     */
    static void exitGame() {
        Gdx.app.exit();
    }

    @Override
    protected final void onBackButtonPressed() {
        exitGame();
    }

    @Override
    public final void pause() {

    }

    @Override
    protected final void reBuildStage() {
        // Main table
        rootTable = new Table();
        rootTable.setFillParent(true);
        // Top padding works out to 400 × 4 / 28 ≈ 57.14 units.
        rootTable.padTop(400.0f * 4 / 28);
        stage.addActor(rootTable);
        // Toggle table
        toggleTable = new Table();
        // The left and right columns both expand, so spare width is split between them and the
        // menu column keeps its natural width between them.
        rootTable.add(toggleTable).left().expand();
        musicButton = new ImageButton(
                skin.getDrawable("ic_music"));
        musicButton.addListener(clickListener);
        // updateMusicButton swaps in a whole skin style, replacing the icon passed to the
        // constructor, so the shown image follows the saved volume.
        updateMusicButton();
        toggleTable.add(musicButton).size(80).padLeft(8).padBottom(8).row();
        soundButton = new ImageButton(
                skin.getDrawable("ic_sound"));
        soundButton.addListener(clickListener);
        updateSoundButton();
        toggleTable.add(soundButton).size(80).padLeft(8);
        // Menu buttons
        menuTable = new Table();
        rootTable.add(menuTable).top();
        playButton = createMenuButton(getString("play"));
        quitButton = createMenuButton(getString("quit"));
        moreButton = createMenuButton(getString("more"));
        menuTable.add(playButton)
                .size(buttonWidth, buttonSize)
                .padBottom(8)
                .top()
                .row();
        menuTable.add(moreButton)
                .size(buttonWidth, buttonSize)
                .padBottom(8)
                .top()
                .row();
        menuTable.add(quitButton)
                .size(buttonWidth, buttonSize)
                .padBottom(8)
                .top()
                .row();
        // Share table
        shareTable = new Table();
        // Share sits above rate, both right-aligned with an 8-unit margin from the right edge.
        rootTable.add(shareTable).right().expand();
        shareButton = new ImageButton(
                skin.get("button_share", ImageButton.ImageButtonStyle.class));
        shareButton.addListener(clickListener);
        shareTable.add(shareButton)
                .size(80, 80)
                .right()
                .top()
                .padRight(8)
                .padBottom(8)
                .row();
        rateButton = new ImageButton(
                skin.get("button_rate", ImageButton.ImageButtonStyle.class));
        rateButton.addListener(clickListener);
        shareTable.add(rateButton)
                .size(80, 80)
                .right()
                .top()
                .padRight(8);

    }

    @Override
    public final void render(float delta) {
        super.render(delta);
    }

    /**
     * Draws at the centred offset from setBackgroundSize, and does nothing when no background was
     * found.
     */
    @Override
    protected final void renderBackground(float delta) {
        if (background != null) {
            batch.begin();
            batch.draw(background,
                    backgroundX, 0, backgroundWidth, backgroundHeight);
            batch.end();
        }
    }

    @Override
    protected final void setBackgroundSize() {
        // Height is fixed at 800 and width keeps the texture's aspect: a 1200 × 600 texture is
        // drawn 1600 wide, and backgroundX becomes half the viewport width minus 800, so a wider
        // image overhangs both sides equally.
        backgroundHeight = 800.0f;
        backgroundWidth = background.getWidth()
                * backgroundHeight / background.getHeight();
        backgroundX = (GameConstants.VIEWPORT_WIDTH / 2.0f)
                - (backgroundWidth / 2.0f);
    }



}
