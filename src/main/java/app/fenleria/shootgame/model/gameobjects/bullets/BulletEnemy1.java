/*
 * Enemy bullet moving at speed 2 through Bullet's shared velocity formula, with getDamage
 * returning 0.
 */
package app.fenleria.shootgame.model.gameobjects.bullets;

public class BulletEnemy1 extends BulletEnemy {

   private final float MAX_VELOCITY = 2f;

   public BulletEnemy1() {
      super();
   }

   @Override
   public float getDamage() {
      return 0f;
   }

   @Override
   public void setVelocity(float rotation) {
      super.setVelocity(rotation, MAX_VELOCITY);
   }
}
