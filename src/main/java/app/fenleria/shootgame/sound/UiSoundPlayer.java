/*
 * Plays the button click and coin sounds at the preference volume read when constructed;
 * StageScreen creates one per screen, and the button listeners reach it through that screen.
 */
package app.fenleria.shootgame.sound;

import app.fenleria.shootgame.assets.Assets;

import com.badlogic.gdx.audio.Sound;

/**
 * Plays UI sounds.
 */
public final class UiSoundPlayer extends SoundPlayer implements UiSounds {

    private Sound buttonClickSound;
    private Sound coinSound;

    public UiSoundPlayer() {
        super();
        buttonClickSound = Assets.instance.sounds.getSoundByName("sounds/button_click.mp3");
        coinSound = Assets.instance.sounds.getSoundByName("sounds/coin_sound.mp3");
    }

    @Override
    public void playButtonClick() {
        play(buttonClickSound, volume);
    }


    @Override
    public void playCoinSound() {
        play(coinSound, volume);
    }
}
