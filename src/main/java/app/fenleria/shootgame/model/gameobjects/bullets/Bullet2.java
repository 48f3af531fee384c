/*
 * Player bullet with speed 6 and damage 3, the slowest and strongest of Bullet1, Bullet2 and
 * Bullet3.
 */
package app.fenleria.shootgame.model.gameobjects.bullets;

public class Bullet2 extends BulletPlayer {
   private final float MAX_VELOCITY = 6f;

   private final float DAMAGE = 3f;

   public Bullet2() {
      super();
   }

   @Override
   public float getDamage() {
      return DAMAGE;
   }

   @Override
   public void setVelocity(float rotation) {
      super.setVelocity(rotation, MAX_VELOCITY);
   }
}
