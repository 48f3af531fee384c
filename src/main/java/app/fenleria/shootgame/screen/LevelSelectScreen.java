/*
 * Level select menu. The constructor starts looping menu music if none is playing, loads the level
 * list and sizes the background. The widgets are built in reBuildStage, which StageScreen.show
 * calls each time the screen is shown. A root table slides in from the right holding a back
 * button, a grid of level buttons with four to a row, and a shop button. Unlocked levels get a
 * numbered button wired to one shared LevelButtonListener, and locked levels get an inactive
 * button showing a lock image.
 */
package app.fenleria.shootgame.screen;

import app.fenleria.shootgame.AppActions;
import app.fenleria.shootgame.GameApp;
import app.fenleria.shootgame.domain.LevelInfo;
import app.fenleria.shootgame.sound.MusicPlayer;
import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.assets.GameConstants;
import app.fenleria.shootgame.assets.GamePreferences;
import app.fenleria.shootgame.assets.LevelUtils;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.List;

public final class LevelSelectScreen extends StageScreen {

    private final String tag = "LevelScreen";
    /**
     * Static, so it is shared across instances: the first show of any level select screen skips
     * the ad, and every later show asks the app listener to show one.
     */
    private static boolean shownAd = false;
    /**
     * 0-based index into levelInfos of the level last picked; LevelButtonListener sets it just
     * before starting that level.
     */
    int selectedLevelIndex;
    List<LevelInfo> levelInfos;

    private Table levelGrid;
    private Skin skin;
    private Button shopButton;

    private float padding;
    private float gridHeight;

    private Table rootTable;


    private AppActions appListener;

    public LevelSelectScreen(Game game) {
        super(game);
        appListener = ((GameApp) game).getAppListener();
        if (!MusicPlayer.getInstance().isMusicPlaying()) {
            float musicVolume = GamePreferences.getInstance().getMusicVolume();
            MusicPlayer.getInstance().play(Assets.instance.music.music, musicVolume);
        }
        skin = Assets.instance.uiTextures.skin;
        background = Assets.instance.backgrounds.getBackgroundByName("images/background.jpg");
        setBackgroundSize();
        levelInfos = LevelUtils.getLevelInfoList();
        padding = GameConstants.VIEWPORT_WIDTH / 20f;
        gridHeight = 400;
    }

    final void returnToMenu() {
        game.setScreen(new MainMenuScreen(game));
    }

    @Override
    protected void onBackButtonPressed() {
        returnToMenu();
    }

    @Override
    public void pause() {

    }

    @Override
    protected void reBuildStage() {
        rootTable = new Table();
        rootTable.setFillParent(true);
        stage.addActor(rootTable);

        // Starts one viewport width to the right, off screen, and moves to 0,0 over 0.5 seconds,
        // so the whole menu slides in from the right.
        rootTable.setPosition(GameConstants.VIEWPORT_WIDTH, 0f);
        rootTable.addAction(Actions.moveTo(0, 0, .5f));

        Button backButton = new Button(skin.get("back", Button.ButtonStyle.class));
        backButton.addListener(new BackButtonListener(this));

        rootTable.add(backButton).left().top().size(80).pad(8).row();

        //Build the level grid.
        levelGrid = new Table();
        rootTable.add(levelGrid).expand().fill().top().size(gridHeight).pad(24).row();

        LevelButtonListener btnListener = new LevelButtonListener(this);
        int level = 1;
        // level stays one ahead of index, giving 1-based numbers: a list of 10 levels yields
        // buttons 1 to 10.
        for (int index = 0; index < levelInfos.size(); index++, level++) {
            Button btn;
            if (LevelUtils.isLevelAvailable(level)) {
                btn = new TextButton(String.valueOf(level), skin.get("small", TextButtonStyle.class));
                // LevelButtonListener reads this Integer back. Locked buttons get no user object
                // and no listener, so they cannot start a level.
                btn.setUserObject(level);
                btn.addListener(btnListener);
            } else {
                btn = new Button(skin.get("small_inactive", TextButtonStyle.class));
                btn.add(new Image(skin.getDrawable("lock"))).size(40);
            }
            levelGrid.add(btn).top().left().expandX().size(80).pad(8);
            // Ends a grid row after every fourth button, e.g. after levels 4, 8 and 12.
            if (level % 4 == 0) {
                levelGrid.row();
            }
        }
        shopButton = new TextButton(getString("shop"), skin.get("default", TextButtonStyle.class));
        shopButton.addListener(new ShopButtonListener(this));
        rootTable.add(shopButton).height(80).width(200).bottom().center().pad(8);
    }

    @Override
    public void render(float deltaTime) {
        super.render(deltaTime);
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void show() {
        super.show();
        if (shownAd) {
            appListener.showAd();
        } else {
            shownAd = true;
        }
    }
}
