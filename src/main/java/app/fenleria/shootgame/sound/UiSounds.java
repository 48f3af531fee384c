/*
 * UI sound interface; SoundPlayer already supplies updateSoundVolume.
 */
package app.fenleria.shootgame.sound;

public interface UiSounds {

    void playButtonClick();

    void playCoinSound();

    void updateSoundVolume();
}
