/*
 * Victory screen. The win text and its black shadow slide in from the left over two seconds, and
 * when the text arrives a FireworksStarter turns on two looping firework effects and starts the
 * music. A back button leads to the main menu, while the back-key handler does nothing. The
 * fireworks are drawn with the screen's batch after the parent render call and are disposed when
 * the screen hides.
 */
package app.fenleria.shootgame.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.assets.GameConstants;
import app.fenleria.shootgame.assets.GamePreferences;
import app.fenleria.shootgame.sound.MusicPlayer;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public final class WinScreen extends StageScreen {
    private final String fireworkPath = "particles/firework_yellow.pfx";
    private final String particlesDir = "particles";
    private ParticleEffect fireworkYellow;
    private ParticleEffect fireworkCopy;
    private boolean fireworksActive = false;
    private float labelX, labelY;
    private float backButtonX, backButtonY;
    private float backgroundX;
    private Skin skin;
    private Table rootTable;

    public WinScreen(Game game) {
        super(game);
        skin = Assets.instance.uiTextures.skin;
        // labelX is a quarter of the viewport width and the label is half as wide, so it ends up
        // centred horizontally.
        labelX = GameConstants.VIEWPORT_WIDTH / 4;
        labelY = 600;
        // With an 80-unit button, y = 712 puts its top edge at 792, leaving the same 8-unit margin
        // that x = 8 leaves on the left.
        backButtonY = 712;
        backButtonX = 8;
        fireworkYellow = new ParticleEffect();
        // The effect file is read from the firework path, and its images from the particles
        // directory.
        fireworkYellow.load(Gdx.files.internal(fireworkPath),
                Gdx.files.internal(particlesDir));
        fireworkYellow.setPosition(2 * GameConstants.VIEWPORT_WIDTH / 3,
                444.44446f);
        // The copy shares the loaded effect's settings but is positioned on its own, at one third
        // of the width while the original sits at two thirds.
        fireworkCopy = new ParticleEffect(fireworkYellow);
        fireworkCopy.setPosition(1 * GameConstants.VIEWPORT_WIDTH / 3,
                444.44446f);
        background = Assets.instance.backgrounds.getBackgroundByName("images/win_background.png");
        setBackgroundSize();
    }

    protected final void addButtonBack() {
        final Button backButton = new Button(skin.get("back", Button.ButtonStyle.class));
        backButton.addListener(new WinBackListener(this));
        // Placed directly on the stage at fixed coordinates rather than inside the root table.
        backButton.setSize(80, 80);
        backButton.setPosition(backButtonX, backButtonY);
        stage.addActor(backButton);
    }

    @Override
    protected final void onBackButtonPressed() {
        // Do nothing.
    }

    /**
     * Leaving is final, as the back button builds a new menu screen: the fireworks are released.
     */
    @Override
    public final void hide() {
        fireworkYellow.dispose();
        fireworkCopy.dispose();
    }

    @Override
    public final void pause() {

    }

    @Override
    protected final void reBuildStage() {
        // Main table
        rootTable = new Table();
        rootTable.setFillParent(true);
        stage.addActor(rootTable);
        addButtonBack();
        // label
        final Label label
                = new Label(getString("win_label"),
                skin.get("default_label_style", Label.LabelStyle.class));
        label.setSize(GameConstants.VIEWPORT_WIDTH / 2, 50);
        // Each label starts one full viewport width left of its target, and moveTo brings it in
        // over 2 seconds.
        label.setPosition(labelX - GameConstants.VIEWPORT_WIDTH, labelY);
        // Only the white label carries the run step, so the fireworks start once per rebuild, when
        // its move ends.
        label.addAction(sequence(
                moveTo(labelX, labelY, 2),
                run(new FireworksStarter(this))));
        label.setAlignment(Align.center);
        label.setWrap(true);

        final Label labelBold
                = new Label(getString("win_label"),
                skin.get("black_label_style", Label.LabelStyle.class));
        labelBold.setSize(GameConstants.VIEWPORT_WIDTH / 2, 50);
        // The shadow is offset 2 right and 1 down and added to the stage before the white label,
        // so it draws underneath it.
        labelBold.setPosition(labelX + 2 - GameConstants.VIEWPORT_WIDTH,
                labelY - 1);
        labelBold.addAction(moveTo(labelX + 2, labelY - 1, 2));
        labelBold.setAlignment(Align.center);
        labelBold.setWrap(true);
        stage.addActor(labelBold);
        stage.addActor(label);
    }

    @Override
    public final void render(float delta) {
        super.render(delta);
        // Both effects stay idle until startActionAfterAnimation sets fireworksActive. After that
        // each one restarts as soon as it completes, so they loop for as long as the screen
        // renders.
        if (fireworksActive) {
            fireworkCopy.update(delta);
            fireworkYellow.update(delta);
            batch.begin();
            fireworkCopy.draw(batch);
            fireworkYellow.draw(batch);
            batch.end();
            if (fireworkCopy.isComplete()) {
                fireworkCopy.reset();
                fireworkCopy.start();
            }
            if (fireworkYellow.isComplete()) {
                fireworkYellow.reset();
                fireworkYellow.start();
            }
        }
    }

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
        backgroundHeight = 800.0f;
        backgroundWidth = background.getWidth()
                * backgroundHeight / background.getHeight();
        backgroundX = (GameConstants.VIEWPORT_WIDTH / 2.0f)
                - (backgroundWidth / 2.0f);
    }

    /**
     * Called from the label's action once the slide-in ends; the music begins here, at the saved
     * volume.
     */
    protected final void startActionAfterAnimation() {
        fireworksActive = true;
        fireworkCopy.start();
        fireworkYellow.start();
        final float volume = GamePreferences.getInstance().getMusicVolume();
        MusicPlayer.getInstance()
                .play(Assets.instance.music.music, volume);
    }


}
