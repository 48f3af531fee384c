/*
 * Interface for the enemy impact sound and three enemy falling sounds.
 */
package app.fenleria.shootgame.sound;

public interface EnemySounds {

    void playImpact1Sound();

    void playEnemy1FallingSound();

    void playEnemy2FallingSound();

    void playEnemy4FallingSound();
}
