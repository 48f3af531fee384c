/*
 * Base for touch handlers: it holds the player listener, camera and GUI item list that a subclass
 * reads each frame, and declares the per-frame handleInput hook that WorldController.update calls
 * after the level has updated.
 */
package app.fenleria.shootgame.controller;

import app.fenleria.shootgame.model.gameobjects.PlayerListener;
import app.fenleria.shootgame.model.guigame.GuiItem;

import com.badlogic.gdx.graphics.Camera;

import java.util.List;

public abstract class InputHandler {
    protected PlayerListener playerListener;
    protected Camera camera;
    protected List<GuiItem> guiItems;

    public InputHandler(PlayerListener playerListener, Camera camera, List<GuiItem> guiItems) {
        this.playerListener = playerListener;
        this.camera = camera;
        this.guiItems = guiItems;
    }

    public abstract void handleInput(float deltaTime);
}
