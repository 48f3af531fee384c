/*
 * Fastest player bullet, at speed 9 with damage 2, whose body is also turned toward its flight
 * direction.
 */
package app.fenleria.shootgame.model.gameobjects.bullets;

import com.badlogic.gdx.math.Vector2;

public class Bullet3 extends BulletPlayer {

   private final float MAX_VELOCITY = 9f;

   private final float DAMAGE = 2f;

   public Bullet3() {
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

   @Override
   public void shoot(Vector2 location, float rotation) {
      super.shoot(location, rotation);

      // Runs after super.shoot because setPosition there resets the angle. Negating turns the
      // clockwise-from-up shot angle into Box2D's counterclockwise angle, so π/2 (moving right)
      // gives -π/2.
      setRotation(-rotation);

   }
}
