/*
 * Common supertype for the player's bullets Bullet1, Bullet2 and Bullet3.
 */
package app.fenleria.shootgame.model.gameobjects.bullets;

public abstract class BulletPlayer extends Bullet {

   public BulletPlayer() {
      super();
   }
}
