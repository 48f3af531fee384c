/*
 * Plays the enemy impact sound and three enemy falling sounds, all at the volume SoundPlayer's
 * constructor read from the preferences. Unlike BulletSoundPlayer, this constructor does not call
 * updateSoundVolume. The full preference value is therefore used until updateSoundVolume is
 * called, after which half of it applies.
 */
package app.fenleria.shootgame.sound;

import app.fenleria.shootgame.assets.Assets;

import com.badlogic.gdx.audio.Sound;

/**
 * Plays enemy sounds.
 */
public final class EnemySoundPlayer extends SoundPlayer implements EnemySounds {

    private Sound impactSound;
    private Sound enemy1FallingSound;
    private Sound enemy2FallingSound;
    private Sound enemy4FallingSound;


    public EnemySoundPlayer() {
        super();
        // Same asset path as the impact sound in PlayerSoundPlayer.
        impactSound = Assets.instance.sounds.getSoundByName("sounds/impact1_sound.mp3");
        enemy1FallingSound = Assets.instance.sounds.getSoundByName("sounds/enemy1_falling_sound.mp3");
        enemy2FallingSound = Assets.instance.sounds.getSoundByName("sounds/enemy2_falling_sound.mp3");
        enemy4FallingSound = Assets.instance.sounds.getSoundByName("sounds/enemy4_falling_sound.mp3");
    }

    @Override
    public void playEnemy1FallingSound() {
        play(enemy1FallingSound, volume);
    }

    @Override
    public void playEnemy2FallingSound() {
        play(enemy2FallingSound,volume);
    }

    @Override
    public void playEnemy4FallingSound() {
        play(enemy4FallingSound, volume);
    }

    @Override
    public void playImpact1Sound() {
        play(impactSound, volume);
    }
}
