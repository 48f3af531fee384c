/*
 * Plays the player's impact sound, which uses the same asset path as the enemy impact sound, at
 * the preference volume read when the player is constructed.
 */
package app.fenleria.shootgame.sound;

import app.fenleria.shootgame.assets.Assets;

import com.badlogic.gdx.audio.Sound;

/**
 * Plays player sounds.
 */
public final class PlayerSoundPlayer extends SoundPlayer implements PlayerSounds {

    private Sound impactSound;

    public PlayerSoundPlayer() {
        super();
        impactSound = Assets.instance.sounds.getSoundByName("sounds/impact1_sound.mp3");
    }

    @Override
    public void playPlayerImpactSound() {
        play(impactSound, volume);
    }
}
