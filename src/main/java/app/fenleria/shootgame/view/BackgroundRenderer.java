package app.fenleria.shootgame.view;

import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.assets.GameConstants;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Diese Klasse ist für das Rendern der Levelhintergründe zuständig.
 * @see WorldRenderer
 */
public class BackgroundRenderer {

    /**
     * Der Hintergrund, der gerendert werden soll.
     */
    private Texture background;

    /**
     * Setzt die Textur für den Hintergrund.
     *
     * @param backgroundName Der Dateiname der Textur
     */
    public BackgroundRenderer(String backgroundName) {
        // Textur des Hintergrundes holen
        background = Assets.instance.backgrounds
                .getBackgroundByName(backgroundName);
    }

    /**
     * Rendert den Bildschirmhintergrund
     *
     * @param batch  Der Renderer des Frameworks
     * @param camera Die Kamera, die die Perspektive steuert
     */
    private void renderBackground(SpriteBatch batch,
                                  Camera camera) {
        // Draws the texture at the size initCamera gives the world camera (PLAYER_WIDTH by 10). It
        // is offset by half of each side, so the quad is centred on camera.position.x and camera.position.y.
        batch.draw(background, camera.position.x - GameConstants.PLAYER_WIDTH / 2.0f, camera.position.y - 5,
                GameConstants.PLAYER_WIDTH, 10);
    }

    /**
     * Must run inside an open batch.begin()/end() pass that uses the world camera's matrix.
     */
    public void render(SpriteBatch batch, Camera camera) {
        renderBackground(batch, camera);
    }

}
