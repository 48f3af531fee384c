/*
 * Shop button handler for the level select screen: plays the click sound, then replaces the
 * current screen with a new ShopScreen for the same game.
 */
package app.fenleria.shootgame.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class ShopButtonListener extends ChangeListener {
    final LevelSelectScreen screen;

    ShopButtonListener(final LevelSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        screen.uiSounds.playButtonClick();
        screen.game.setScreen(new ShopScreen(screen.game));
    }
}
