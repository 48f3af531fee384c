/*
 * One listener is shared by every main menu button. It finds the clicked button by comparing the
 * actor with the screen's button fields, then runs that button's action: open level select, quit,
 * the platform's rate, share or more-apps actions, or toggle music or sound.
 */
package app.fenleria.shootgame.screen;

import app.fenleria.shootgame.assets.GamePreferences;
import app.fenleria.shootgame.sound.MusicPlayer;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class MainMenuClickListener extends ChangeListener {
    final MainMenuScreen screen;

    MainMenuClickListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        screen.uiSounds.playButtonClick();
        if (actor.equals(screen.playButton)) {
            screen.game.setScreen(new LevelSelectScreen(screen.game));
        }
        if (actor.equals(screen.quitButton)) {
            screen.exitGame();
        }
        if (actor.equals(screen.rateButton)) {
            screen.platform.rateApp();
        }
        if (actor.equals(screen.shareButton)) {
            screen.platform.shareApp();
        }
        if (actor.equals(screen.moreButton)) {
            screen.platform.seeMoreApps();
        }
        if (actor.equals(screen.musicButton)) {
            // Volume is all or nothing: a saved 0 becomes 1 and any other value becomes 0, so a
            // saved 0.4 switches to 0.
            final float volume
                    = (GamePreferences.getInstance().getMusicVolume() == 0
                    ? 1 : 0);
            // Preferences are written before the button is restyled, because updateMusicButton
            // reads the saved volume to pick its style.
            GamePreferences.getInstance().setMusicVolume(volume);
            MusicPlayer.getInstance().setMusicVolume(volume);
            screen.updateMusicButton();
        }
        if (actor.equals(screen.soundButton)) {
            final float volume
                    = (GamePreferences.getInstance().getSoundVolume() != 0
                    ? 0 : 1);
            GamePreferences.getInstance().setSoundVolume(volume);
            screen.updateSoundButton();
            screen.uiSounds.updateSoundVolume();
        }
    }
}
