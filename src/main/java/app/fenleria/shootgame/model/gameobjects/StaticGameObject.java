/*
 * Game object with no behavior of its own: collisions are ignored and update does nothing, so its
 * body only takes part in physics as placed.
 */
package app.fenleria.shootgame.model.gameobjects;

import com.badlogic.gdx.math.Vector2;

public class StaticGameObject extends AbstractGameObject {

   public StaticGameObject() {
      super();
   }

   @Override
   public void onCollision(AbstractGameObject object, Vector2 normal, Vector2[] points, String collisionObjName) {

   }

   @Override
   public void onPostCollision(AbstractGameObject object, Vector2 normal, Vector2[] points, String collisionObjName) {

   }

   @Override
   public void update(float deltaTime) {

   }
}
