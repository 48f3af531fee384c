/*
 * Plays the three bullet sounds more quietly than other sounds. updateSoundVolume takes the base
 * volume, which is half the preference volume, subtracts 0.2 and clamps the result at zero.
 */
package app.fenleria.shootgame.sound;

import app.fenleria.shootgame.assets.Assets;

import com.badlogic.gdx.audio.Sound;

/**
 * Plays bullet sounds.
 */
public final class BulletSoundPlayer extends SoundPlayer implements BulletSounds {


    private Sound bullet1Sound;
    private Sound bullet2Sound;
    private Sound bullet3Sound;

    public BulletSoundPlayer() {
        super();
        // Runs in the constructor so the reduced volume replaces the full preference volume that
        // SoundPlayer's constructor set.
        updateSoundVolume();
        bullet1Sound = Assets.instance.sounds.getSoundByName("sounds/bullet1_sound.mp3");
        bullet2Sound = Assets.instance.sounds.getSoundByName("sounds/bullet2_sound.mp3");
        bullet3Sound = Assets.instance.sounds.getSoundByName("sounds/bullet3_sound.mp3");
    }


    @Override
    public void playBullet1Sound() {
        play(bullet1Sound, volume);
    }

    @Override
    public void playBullet2Sound() {
        play(bullet2Sound, volume);
    }

    @Override
    public void playBullet3Sound() {
        play(bullet3Sound, volume);
    }

    @Override
    public void updateSoundVolume() {
        super.updateSoundVolume();
        // E.g. a preference of 0.8 gives 0.4 from the base and 0.2 here; a preference of 0.3 gives
        // 0.15 minus 0.2, which is below zero, so 0.
        volume = (float) (volume - 0.2);
        if (volume < 0) {
            volume = 0;
        }
    }
}
