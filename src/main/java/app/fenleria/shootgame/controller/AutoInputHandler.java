package app.fenleria.shootgame.controller;

import app.fenleria.shootgame.model.gameobjects.Player;
import app.fenleria.shootgame.model.guigame.GuiItem;
import app.fenleria.shootgame.assets.GameConstants;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;

import java.util.List;

/**
 * Handles touches: a new touch first goes to the GUI items; otherwise touching below the
 * shoot line moves the player and touching above it fires a shot.
 */
public final class AutoInputHandler extends InputHandler {

    /**
     * True when a touch above the shoot line may fire a shot.
     */
    private boolean shootReady;
    /**
     * Y coordinate in the world of the shoot line. Touches below it move the player, touches above it shoot.
     */
    private float shootLineY;

    /**
     * A third of the player's width; touches this close to the player's center stop it.
     */
    private float dodgeMargin;
    /**
     * Touch position in GUI coordinates.
     */
    private Vector2 touchPosition;
    /**
     * Touch position in world coordinates.
     */
    private Vector2 worldTouchPosition;
    /**
     * True after the screen was released, so the next touch is checked against the GUI items.
     */
    private boolean clickPending;

    /**
     * clickPending starts false, so GUI items are checked only after the first release.
     */
    public AutoInputHandler(Player playerListener, Camera camera, List<GuiItem> guiItems) {
        super(playerListener, camera, guiItems);
        shootReady = true;
        clickPending = false;
        dodgeMargin = this.playerListener.getWidth() / 3f;
        worldTouchPosition = new Vector2();
        touchPosition = new Vector2();
        // The line sits at 2/3.2 = 0.625 of the player's height above its y: a player 3.2 high at
        // y 0 gives a line at 2.
        shootLineY = playerListener.getY() + playerListener.getHeight() * 2f / 3.2f;
    }

    @Override
    public void handleInput(float deltaTime) {
        //Released: stop the player and reset the GUI items.
        if (!Gdx.input.isTouched()) {
            // Letting go always stops movement and re-arms shooting.
            playerListener.stop();
            for (GuiItem guiItem : guiItems) {
                if (guiItem.isClicked()) {
                    guiItem.setClicked(false);
                }
            }
            shootReady = true;
            // Only the first frame of the next touch is offered to the GUI items; holding a finger
            // down never clicks again.
            clickPending = true;
            return;
        }

        float graphicsWidth = Gdx.graphics.getWidth();
        // Negated so that screen y, which grows downward, maps to world y growing upward.
        float graphicsHeight = Gdx.graphics.getHeight() * -1;
        float touchX = Gdx.input.getX();
        float touchY = Gdx.input.getY();
        // Horizontal span of the screen is PLAYER_WIDTH, centered: the left edge gives
        // -PLAYER_WIDTH/2, the right edge +PLAYER_WIDTH/2 before the camera values are added.
        worldTouchPosition.x = touchX * GameConstants.PLAYER_WIDTH / graphicsWidth - GameConstants.PLAYER_WIDTH / 2f;
        // Vertical span is 10 units: the top edge gives +5, the bottom edge -5.
        worldTouchPosition.y = touchY * 10f / graphicsHeight + 5;

        worldTouchPosition.x += camera.position.x;
        worldTouchPosition.y += camera.position.y;
        // GUI coordinates use a height of 800
        touchPosition.x = touchX * GameConstants.VIEWPORT_WIDTH / graphicsWidth;
        // Top edge gives 800 and bottom gives 0: on a 1600 pixel screen, touchY 400 gives 600.
        touchPosition.y = touchY * 800f / graphicsHeight + 800f;

        boolean clickHandled = false;
        // Only the first visible item hit takes the click.
        if (clickPending) {
            clickPending = false;
            for (GuiItem guiItem : guiItems) {
                if (guiItem.isVisible() && guiItem.isClicked(touchPosition.x, touchPosition.y)) {
                    guiItem.onClick();
                    clickHandled = true;
                    break;
                }
            }
        }
        if (!clickHandled) {
            // Touches at or below the line steer; the player stops within dodgeMargin of its
            // center.
            if (worldTouchPosition.y <= shootLineY) {
                float touchXPosition = worldTouchPosition.x;
                float left = playerListener.getXCenterPosition() - dodgeMargin;
                if (touchXPosition > playerListener.getXCenterPosition() + dodgeMargin) {
                    playerListener.moveRight();
                } else if (touchXPosition < left) {
                    playerListener.moveLeft();
                } else {
                    playerListener.stop();
                }
                // Dipping below the line re-arms shooting without releasing.
                shootReady = true;
            } else if (shootReady) {
                playerListener.stop();
                shootReady = false;
                playerListener.shoot(worldTouchPosition);
            }
        } else {
            // A touch that clicked a GUI item cannot shoot until it moves below the line or is
            // released.
            shootReady = false;
        }
    }
}
