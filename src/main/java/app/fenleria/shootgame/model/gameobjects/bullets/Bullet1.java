/*
 * Player bullet with speed 7 and damage 1; setVelocity passes that speed into Bullet's shared
 * sine-cosine formula.
 */
package app.fenleria.shootgame.model.gameobjects.bullets;

public class Bullet1 extends BulletPlayer {
   private final float MAX_VELOCITY = 7f;

   private final float DAMAGE = 1f;

   public Bullet1() {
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
