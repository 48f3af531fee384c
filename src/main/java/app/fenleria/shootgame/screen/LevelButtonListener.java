/*
 * Starts the chosen level: each level button carries its 1-based level number as user object,
 * which is turned into a 0-based index into the screen's level list before the music stops and a
 * GameScreen opens on a fresh Level.
 */
package app.fenleria.shootgame.screen;

import app.fenleria.shootgame.model.Level;
import app.fenleria.shootgame.sound.MusicPlayer;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class LevelButtonListener extends ChangeListener {

    final LevelSelectScreen screen;

    LevelButtonListener(final LevelSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        screen.uiSounds.playButtonClick();
        // For example, button 3 stores 3, so index 2 selects the third LevelInfo.
        screen.selectedLevelIndex = ((Integer) actor.getUserObject()) - 1;
        MusicPlayer.getInstance().stopMusic();
        screen.game.setScreen(new GameScreen(screen.game,
                new Level(screen.levelInfos.get(screen.selectedLevelIndex))));
    }
}
