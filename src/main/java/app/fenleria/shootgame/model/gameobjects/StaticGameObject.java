package app.fenleria.shootgame.model.gameobjects;

import com.badlogic.gdx.math.ag;

/**
 * Ignores collisions and updates. It only moves if its body does.
 */
public class StaticGameObject extends AbstractGameObject {

   public StaticGameObject() {
      super();
   }

   @Override
   public void onCollision(AbstractGameObject object, ag location, ag[] normals, String collisionObjName) {

   }

   @Override
   public void onPostCollision(AbstractGameObject object, ag location, ag[] normals, String collisionObjName) {

   }

   @Override
   public void update(float deltaTime) {

   }
}
