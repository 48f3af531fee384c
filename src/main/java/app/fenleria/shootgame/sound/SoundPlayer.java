/*
 * Base sound player that holds one volume for its subclasses. The constructor reads the preference
 * sound volume unchanged, while updateSoundVolume re-reads it and halves it.
 */
package app.fenleria.shootgame.sound;

import app.fenleria.shootgame.assets.GamePreferences;

import com.badlogic.gdx.audio.Sound;

/**
 * Base class for a sound player.
 */
public abstract class SoundPlayer {

    protected float volume;

    protected SoundPlayer() {
        volume = GamePreferences.getInstance().getSoundVolume();
    }

    protected void play(Sound sound, float baseVolume) {
        play(sound, baseVolume, 1);
    }

    protected void play(Sound sound, float baseVolume, float pitch) {
        play(sound, baseVolume, pitch, 0f);
    }

    /**
     * The shorter overloads fill in pitch 1, meaning normal speed, and pan 0, meaning centered.
     */
    protected void play(Sound sound, float baseVolume, float pitch, float pan) {
        sound.play(baseVolume, pitch, pan);
    }

    public void updateSoundVolume() {
        volume = GamePreferences.getInstance().getSoundVolume() / 2f;
    }
}
