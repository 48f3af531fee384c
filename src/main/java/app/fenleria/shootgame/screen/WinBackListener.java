/*
 * Back button on the win screen: plays a click and opens a new main menu screen. That screen's
 * back-key handler does nothing, so this button is its way out.
 */
package app.fenleria.shootgame.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class WinBackListener extends ChangeListener {
    final WinScreen screen;

    WinBackListener(WinScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        screen.uiSounds.playButtonClick();
        screen.game.setScreen(new MainMenuScreen(screen.game));
    }
}
