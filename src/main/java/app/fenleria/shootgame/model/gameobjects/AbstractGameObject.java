/*
 * Base for every physical game object: a Box2D Body holds position, angle and velocity, and this
 * class adds model-side size, origin, scale, a name and a weakly held View. Center getters read
 * the body directly, while the bottom-left getters subtract half the stored width or height, so
 * the stored size must match the body shape for the two to agree. Subclasses supply per-frame
 * logic in update and contact handling in onCollision and onPostCollision. setBody must run before
 * any body-backed call, and setView before getView.
 */
package app.fenleria.shootgame.model.gameobjects;

import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.view.gameobjects.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Filter;

import java.lang.ref.WeakReference;

public abstract class AbstractGameObject {
   protected float originX;
   protected float originY;
   protected float height;
   protected float width;
   protected float diagonal;

   protected float scaleX = 1.0f;
   protected float scaleY = 1.0f;

   protected boolean deleteView = false;

   private String name;

   /**
    * Held weakly so the model does not keep its view alive; getView returns null once the view has
    * been collected.
    */
   protected WeakReference<View> weakView;

   protected Body body;

   protected Vector2 velocity;

   protected LevelListener levelListener;

   public void applyImpulse(float pointX, float pointY, float impulseX, float impulseY) {
      this.body.applyLinearImpulse(impulseX, impulseY, pointX, pointY, true);
   }

   public boolean deleteView() {
      return deleteView;
   }

   public boolean flipX() {
      return false;
   }

   public boolean flipY() {
      return false;
   }

   public Body getBody() {
      return this.body;
   }

   public float getHeight() {
      return height;
   }

   public String getName() {
      return this.name;
   }

   public float getOriginX() {
      return originX;
   }

   public float getOriginY() {
      return originY;
   }

   /**
    * @return the center position of the object.
    */
   public Vector2 getPosition() {
      return body.getPosition();
   }

   public float getRotation() {
      return body.getAngle();
   }

   public float getScaleX() {
      return scaleX;
   }

   public float getScaleY() {
      return scaleY;
   }

   public float getVelX() {
      return this.body.getLinearVelocity().x;
   }

   public float getVelY() {
      return this.body.getLinearVelocity().y;
   }

   public Vector2 getVelocity() {
      return this.body.getLinearVelocity();
   }

   public View getView() {
      return this.weakView.get();
   }

   public float getWidth() {
      return width;
   }

   /**
    * @return Bottom-Left x coordinate.
    */
   public float getX() {
      // Derived as center minus half the stored width: a center at 5 with width 2 gives 4.
      return body.getPosition().x - this.width / 2;
   }

   public float getXCenterPosition() {
      return body.getPosition().x;
   }

   /**
    * @return Bottom-Left y coordinate.
    */
   public float getY() {
      return body.getPosition().y - this.height / 2;
   }

   public float getYCenterPosition() {
      return body.getPosition().y;
   }

   public boolean isActive() {
      return this.body.isActive();
   }

   public boolean isBullet() {
      return getBody().isBullet();
   }

   public abstract void onCollision(AbstractGameObject object, Vector2 normal, Vector2[] points, String collisionObjName);

   public abstract void onPostCollision(AbstractGameObject object, Vector2 normal, Vector2[] points, String collisionObjName);

   /**
    * Box2D only lets two fixtures collide when each one's mask shares a bit with the other's
    * category, so zeroing both fails against every fixture: the body still moves but no longer
    * collides.
    */
   public void removeGameObjectFromCollisions() {
      for(Fixture f : this.body.getFixtureList()) {
         Filter filter = f.getFilterData();
         filter.categoryBits = 0x0000;
         filter.maskBits = 0x0000;
         f.setFilterData(filter);
      }
   }

   public void setActive(boolean active) {
      this.body.setActive(active);
   }

   /**
    * Storing this object as the body's user data lets code that holds only the Body get back to
    * its game object.
    */
   public void setBody(Body body) {
      this.body = body;
      this.body.setUserData(this);
   }

   /**
    * Only set the height and the originY of the object's model. Use this when the body is not available.
    */
   public void setHeight(float height){
      this.height = height;

      this.originY = height / 2;
   }

   public void setLevelListener(LevelListener levelListener){
      this.levelListener = levelListener;
   }

   public void setLinearVelocity(float velX, float velY) {
      this.body.setLinearVelocity(velX, velY);
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setPosition(float x, float y) {
      // setTransform also sets the angle to 0, so any rotation is lost on every position change.
      this.body.setTransform(x, y, 0f);
   }

   public void setRotation(float angle){
      // Keeps the current center and replaces only the angle, in radians.
      this.body.setTransform(getXCenterPosition(), getYCenterPosition(), angle);
   }

   public void setScaleX(float scaleX) {
      this.scaleX = scaleX;
   }

   public void setScaleY(float scaleY) {
      this.scaleY = scaleY;
   }

   public void setSize(float width, float height) {
      this.width = width;
      this.height = height;

      // The origin stays at the center of the size: width 4 and height 2 give origin (2, 1).
      this.originX = width / 2;
      this.originY = height / 2;
   }

   public void setView(View v){
      // Replaces any earlier view; subclasses that keep a typed reference override this and call
      // it first.
      this.weakView = new WeakReference<View> (v);
   }

   /**
    * Only set the width and the originX of the object's model. Use this when the body is not available.
    */
   public void setWidth(float width) {
      this.width = width;
      this.originX = width / 2;
   }

   public abstract void update(float deltaTime);
}
