/*
 * Back button handler for the level select screen: plays the click sound through the screen's UI
 * sound player, then returns to the main menu.
 */
package app.fenleria.shootgame.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class BackButtonListener extends ChangeListener {
    final LevelSelectScreen screen;

    BackButtonListener(final LevelSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        screen.uiSounds.playButtonClick();
        screen.returnToMenu();
    }
}
