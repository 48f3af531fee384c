/*
 * Enemy bullet like BulletEnemy1 but slightly faster, at speed 2.5, also reporting 0 damage.
 */
package app.fenleria.shootgame.model.gameobjects.bullets;

public class BulletEnemy2 extends BulletEnemy {

   private final float MAX_VELOCITY = 2.5f;

   public BulletEnemy2() {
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
