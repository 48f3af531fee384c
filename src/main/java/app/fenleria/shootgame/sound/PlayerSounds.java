/*
 * Interface for the player's single impact sound.
 */
package app.fenleria.shootgame.sound;

public interface PlayerSounds {

    void playPlayerImpactSound();
}
