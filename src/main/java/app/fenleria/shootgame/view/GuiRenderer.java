/*
 * Draws the game's overlay layer: a full-screen mask, the level label, score and lives counters at
 * the top right, a rising bonus-points text, fading "-1" life-loss popups and the GUI item views
 * built by GuiCreator. Score and lives are read from the LevelListener on every render call, while
 * text positions are measured once in init. render draws its parts in a fixed order inside the
 * caller's begin/end block, so later parts paint over earlier ones. Popups live in a synchronized
 * list that is iterated under its own lock, so additions through addDeleteLifeRenderer are guarded
 * against a render in progress.
 */
package app.fenleria.shootgame.view;

import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.assets.GameConstants;
import app.fenleria.shootgame.assets.Strings;
import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.view.guigame.GuiCreator;
import app.fenleria.shootgame.view.guigame.GuiItemView;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class GuiRenderer {

    /**
     * One life-loss popup: a heart plus the "-1" text near the middle of the screen, fading in
     * until its 0.7 second lifetime is used up, after which it flags itself for removal.
     */
    class DeleteLifeRenderer {

        private float stateTime;

        private float xLetter, yLetter;

        final GuiRenderer guiRenderer;

        private float witdhHeart, heightHeart, xHeart, yHeart;

        private boolean delete;

        private final float RENDER_TIME_SECONDS = 0.7F;

        private String textDeleteLife = "-1";

        public DeleteLifeRenderer(GuiRenderer guiRenderer) {
            this.guiRenderer = guiRenderer;

            delete = false;

            setPositions();

            setSizes();
        }

        /**
         * The text is shifted left of the centre by 1.2 times its width and raised just above the
         * heart, which starts at the horizontal centre at y 400.
         */
        private void setPositions() {
            xLetter = GameConstants.VIEWPORT_WIDTH
                    / 2.0f
                    - new GlyphLayout(guiRenderer.redFont, textDeleteLife).width
                    * 1.2f;

            yLetter = (new GlyphLayout(guiRenderer.redFont, textDeleteLife).height * 1.1f)
                    + 400.0f;

            yHeart = 400.0f;

            xHeart = GameConstants.VIEWPORT_WIDTH / 2.0f;
        }

        private void setSizes() {
            witdhHeart = 40.0f;
            heightHeart = 40.0f;
        }

        public boolean delete() {
            return delete;
        }

        /**
         * Alpha grows as stateTime times 1.5, so after 0.2 s it is 0.3 and after 0.4 s it is 0.6.
         * The call that pushes stateTime past 0.7 draws nothing and only sets delete, so the list
         * drops the popup on the next frame.
         */
        public void renderDeleteLife(SpriteBatch batch, float deltaTime) {
            stateTime += deltaTime;

            if (stateTime > RENDER_TIME_SECONDS) {
                delete = true;
                return;
            }

            float alpha = stateTime * 1.5f;

            batch.setColor(1, 1, 1, alpha);
            batch.draw(guiRenderer.heart, xHeart, yHeart,
                    witdhHeart, heightHeart);
            // Batch tint and redFont colour are shared with every other GUI draw; without these
            // resets all later text and images would stay translucent.
            batch.setColor(1, 1, 1, 1);

            guiRenderer.redFont.setColor(1, 0, 0, alpha);
            guiRenderer.redFont.draw(batch, textDeleteLife, xLetter, yLetter);

            guiRenderer.redFont.setColor(1, 0, 0, 1);
        }

    }

    private List<GuiItemView> guiItemViewList;

    private List<DeleteLifeRenderer> deleteLifeRenderList;

    private Texture backgroundMask;

    private BitmapFont normalFont;
    
    BitmapFont redFont;

    private BitmapFont smallFont;

    private TextureRegion coin;

    TextureRegion heart;

    private float xLifes, yLifes;

    private float xLevelNumber, yLevelNumber;

    private float xScore;

    private float yScore;

    private String levelNumber;

    private LevelListener levelListener;

    private String bonusPoints;

    private Vector2 bonusPointsPosition;

    private float bonusPointsYOffset;

    private float timeToRenderBonusPoints;

    public GuiRenderer(LevelListener levelListener) {
        this.levelListener = levelListener;
        init();
    }

    /**
     * Order matters: fonts must be loaded and levelNumber built before setSizes, which measures
     * text with smallFont, including levelNumber itself.
     */
    private void init() {
        deleteLifeRenderList = Collections
                .synchronizedList(new ArrayList<DeleteLifeRenderer>());
        setFonts();

        guiItemViewList = GuiCreator.getInstance().getGuiItemViewList(
                levelListener.getGuiItemList(), levelListener);

        backgroundMask = Assets.instance.backgrounds
                .getBackgroundByName("images/background_mask.png");
        heart = Assets.instance.uiTextures.skin.getRegion("heart");

        coin = Assets.instance.uiTextures.skin.getRegion("coin");

        levelNumber = Strings.instance.getString("level") + ":"
                + levelListener.getLevelInfo().getNumber();

        bonusPointsPosition = new Vector2();

        bonusPoints = "";

        setSizes();
    }

    private void renderBackgroundMask(SpriteBatch batch, float deltaTime) {
        batch.draw(backgroundMask, 0, 0, GameConstants.VIEWPORT_WIDTH, 800);
    }

    /**
     * The text is shown while it is non-empty and under 0.8 s old, rising 3 units per frame rather
     * than per second. Once it expires, or while it is empty, timer, text and offset are reset so
     * the next setBonusPoints starts again from the base position.
     */
    private void renderBonusPoints(SpriteBatch batch, float deltaTime) {
        if (!bonusPoints.equals("") && timeToRenderBonusPoints < 0.8f) {

            bonusPointsYOffset += 3.0f;

            timeToRenderBonusPoints += deltaTime;
            normalFont.draw(batch, bonusPoints, bonusPointsPosition.x,
                    bonusPointsPosition.y + bonusPointsYOffset);
        } else {
            timeToRenderBonusPoints = 0.0f;
            bonusPoints = "";
            bonusPointsYOffset = 0;
        }
    }

    /**
     * Finished popups at the front are removed, then only the first live one is drawn before the
     * loop breaks, so popups added together play one after another, each for about 0.7 s.
     */
    private void renderDeleteLifeRenderers(SpriteBatch batch, float deltaTime) {
        synchronized (deleteLifeRenderList) {

            Iterator<DeleteLifeRenderer> iterator = deleteLifeRenderList
                    .iterator();

            while (iterator.hasNext()) {
                DeleteLifeRenderer deleteLifeRenderer = iterator.next();

                if (deleteLifeRenderer.delete()) {
                    iterator.remove();
                    continue;
                }

                deleteLifeRenderer.renderDeleteLife(batch, deltaTime);
                break;
            }

        }
    }

    private void renderGUI(SpriteBatch batch, float deltaTime) {
        for (GuiItemView guiItemView : guiItemViewList) {
            guiItemView.render(batch, deltaTime);
        }
    }

    private void renderLevelNumber(SpriteBatch batch, float deltaTime) {
        smallFont.draw(batch, levelNumber, xLevelNumber, yLevelNumber);
    }

    /**
     * The count is drawn in red to the right of the 40-unit heart; white is restored afterwards
     * because smallFont also draws the level and score text.
     */
    private void renderLifes(SpriteBatch batch) {
        batch.draw(heart, xLifes, yLifes, 40, 40);
        int lifeCounter = levelListener.getLifes();

        smallFont.setColor(1, 0, 0, 1);
        smallFont.draw(batch, String.valueOf(lifeCounter), xLifes + 40, yLifes);
        smallFont.setColor(1, 1, 1, 1);
    }

    private void renderScore(SpriteBatch batch) {
        batch.draw(coin, xScore, yScore, 40, 40);

        int score = levelListener.getScore();

        smallFont.setColor(1, 1, 0, 1);
        smallFont.draw(batch, String.valueOf(score), xScore + 40, yScore);
        smallFont.setColor(1, 1, 1, 1);
    }

    private void setFonts() {
        smallFont = Assets.instance.uiTextures.skin.getFont("small_font");
        redFont = Assets.instance.uiTextures.skin.getFont("red_font");
        normalFont = Assets.instance.uiTextures.skin.getFont("normal_font");
    }

    private void setSizes() {
        // The layout is built leftwards from the right edge. The lives block leaves room for "00",
        // an 8-unit gap and the 40-unit heart. Score sits left of that with room for "10000" and a 16-unit gap, and
        // the level text sits 64 units further left.
        yLifes = 752.0f;

        xLifes = GameConstants.VIEWPORT_WIDTH
                - new GlyphLayout(smallFont, "00").width - 8.0f - 40.0f;
        xScore = xLifes
                - new GlyphLayout(smallFont, "10000").width - 16.0f - 40.0f;
        yScore = yLifes;

        xLevelNumber = xScore
                - (8.0f * 8.0f)
                - new GlyphLayout(smallFont, levelNumber).width;
        yLevelNumber = 792.0f;
    }

    /**
     * Each call queues one popup; its text position is measured with redFont when it is
     * constructed.
     */
    public void addDeleteLifeRenderer() {
        deleteLifeRenderList.add(new DeleteLifeRenderer(this));
    }

    public void addGuiItemView(GuiItemView guiItemView) {
        guiItemViewList.add(guiItemView);
    }

    /**
     * The mask comes first so every other element is drawn over it, and the GUI item views come
     * last so they sit above the counters and popups.
     */
    public void render(SpriteBatch batch, float deltaTime) {
        renderBackgroundMask(batch, deltaTime);
        renderLevelNumber(batch, deltaTime);
        renderScore(batch);
        renderLifes(batch);
        renderBonusPoints(batch, deltaTime);
        renderDeleteLifeRenderers(batch, deltaTime);
        renderGUI(batch, deltaTime);
    }

    public void setBonusPoints(String bonusPoints) {
        this.bonusPoints = bonusPoints;
    }

    /**
     * The vector is kept as passed, so later changes made by the caller also move the bonus text.
     */
    public void setBonusPointsPosition(Vector2 position) {
        this.bonusPointsPosition = position;
    }
}
