/*
 * Base for pooled projectiles: shoot places the body, sets its velocity from a direction angle
 * through the subclass's setVelocity, and starts the view's shot animation. Each update checks
 * whether the bullet was flagged as impacted or has left the level bounds captured in
 * setLevelListener, and if so hands it back through resetBulletFromPool. setView must receive a
 * BulletView before shoot or explode.
 */
package app.fenleria.shootgame.model.gameobjects.bullets;

import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.view.gameobjects.View;
import app.fenleria.shootgame.view.gameobjects.bullets.BulletView;

import com.badlogic.gdx.math.Vector2;

import java.lang.ref.WeakReference;

public abstract class Bullet extends AbstractGameObject {

   public enum BulletState {

      FLYING, IMPACTED
   }

   private float downLimit;

   private BulletState state;

   private float leftLimit;

   private float rightLimit;

   private float upLimit;

   private WeakReference<BulletView> weakBulletView;

   private boolean impact = false;

   public Bullet() {
      super();
   }

   private boolean isOutOfLimits() {
      float x = getXCenterPosition();
      float y = getYCenterPosition();

      // Uses the center point and strict comparisons, so a bullet exactly on a limit still counts
      // as inside.
      return x > rightLimit || x < leftLimit || y > upLimit || y < downLimit;
   }

   private void setLimits() {
      this.upLimit = levelListener.getUpLimit();
      this.downLimit = levelListener.getDownLimit();
      this.leftLimit = levelListener.getLeftLimit();
      this.rightLimit = levelListener.getRightLimit();
   }

   public void explode(){
      weakBulletView.get().explode();
   }

   public abstract float getDamage();

   public BulletState getState(){
      return this.state;
   }

   @Override
   public void onCollision(AbstractGameObject object, Vector2 normal, Vector2[] points, String collisionObjName) {

   }

   @Override
   public void onPostCollision(AbstractGameObject object, Vector2 normal, Vector2[] points, String collisionObjName) {

   }

   public void setImpact(boolean impact) {
      this.impact = impact;
   }

   @Override
   public void setLevelListener(LevelListener levelListener){
      super.setLevelListener(levelListener);
      setLimits();
   }

   public void setState(BulletState state){
      this.state = state;
   }

   public abstract void setVelocity(float rotation);

   protected void setVelocity(float rotation, float maxVelocity) {
      // The rotation is an angle in radians from the +y axis. For example, 0 with max 7 gives
      // (0, 7), and π/2 gives (7, 0).
      float velX = (float) (Math.sin(rotation) * maxVelocity);
      this.setLinearVelocity(velX, (float) (Math.cos(rotation) * maxVelocity));
   }

   @Override
   public void setView(View v) {
      super.setView(v);

      this.weakBulletView = new WeakReference<BulletView> ((BulletView) v);
   }

   public void shoot(Vector2 location, float rotation) {

      // setPosition also resets the body angle to 0, so any rotation has to be applied after this
      // call.
      this.setPosition(location.x, location.y);

      setVelocity(rotation);

      weakBulletView.get().shoot();
   }

   @Override
   public void update(float deltaTime) {
      // Reset the Bullet when the bullet leave the limits or someone is attacked
      if(impact || isOutOfLimits()) {
         // Cleared before the reset so a bullet reused from the pool does not come back already
         // marked as hit.
         impact = false;

         levelListener.resetBulletFromPool(this);
      }
   }
}
