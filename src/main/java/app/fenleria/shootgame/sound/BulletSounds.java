/*
 * Interface for playing each of the three bullet sounds.
 */
package app.fenleria.shootgame.sound;

public interface BulletSounds {

    void playBullet1Sound();

    void playBullet2Sound();

    void playBullet3Sound();
}
