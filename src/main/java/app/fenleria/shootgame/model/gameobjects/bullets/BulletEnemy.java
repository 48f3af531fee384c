/*
 * Supertype that Player.onCollision checks to recognize enemy shots.
 */
package app.fenleria.shootgame.model.gameobjects.bullets;

public abstract class BulletEnemy extends Bullet {
   public BulletEnemy() {
      super();
   }
}
