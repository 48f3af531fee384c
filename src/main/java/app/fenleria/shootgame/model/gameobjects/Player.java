/*
 * Player character driven through PlayerListener: input calls moveLeft, moveRight, stop and shoot,
 * and update runs each frame. Movement sets the body velocity and angle at once, clamped by
 * horizontal limits read from the level listener, while shoot only records a target for the next
 * update to fire. The player owns a weapon list with one current weapon: weapons are added by
 * name, cycled, and dropped once empty. Every state change is mirrored to the PlayerView, so
 * setView must come before any movement, shot or hit.
 */
package app.fenleria.shootgame.model.gameobjects;

import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.gameobjects.bullets.BulletEnemy;
import app.fenleria.shootgame.model.weapons.Weapon;
import app.fenleria.shootgame.model.weapons.Weapon1;
import app.fenleria.shootgame.view.gameobjects.PlayerView;
import app.fenleria.shootgame.view.gameobjects.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Player extends AbstractGameObject implements PlayerListener {

   public enum PlayerState {

      STOPPED, WALKING_LEFT, WALKING_RIGHT, ATTACKING_TOP, ATTACKING_TOP_LEFT, ATTACKING_TOP_RIGHT
   }

   private final float VELOCITY = 2f;

   private Weapon currentWeapon;

   private Vector2 posToShoot;

   private float leftLimit;

   private float rightLimit;

   /**
    * Pending shot request, set by shoot(Vector2) and cleared only when the weapon actually fires.
    */
   private boolean shoot = false;

   private PlayerState state;

   private List<Weapon> weaponList = new ArrayList<Weapon> ();

   private WeakReference<PlayerView> weakPlayerView;

   public Player() {
      super();

      this.state = PlayerState.STOPPED;
   }

   private void checkAmmo() {
      // Switching before removing keeps the current weapon in the list while changeWeapon looks up
      // its index.
      if (currentWeapon.getAmmo() == 0){
         Weapon w = currentWeapon;
         changeWeapon();
         weaponList.remove(w);
      }
   }

   private void checkRotation() {
      // Determine the correspondent animation for the rotation of the character
      float rotation = Math.abs(this.getRotation());
      // Compares the absolute angle in radians. From 240° up to but not including 330° gives
      // top-left, above 30° up to 120° gives top-right, and anything else gives top. After
      // moveLeft the angle is 270°, which is top-left; after stop it is 0, which is top.
      if (rotation < Math.toRadians(330) && rotation >= Math.toRadians(240))
         setAttackingTopLeft();
      else if (rotation <= Math.toRadians(120) && rotation > Math.toRadians(30))
         setAttackingTopRight();
      else
         setAttackingTop();
   }

   private void setAttackingTop() {
      this.state = PlayerState.ATTACKING_TOP;

      weakPlayerView.get().setAttackingTop();
   }

   private void setAttackingTopLeft() {
      this.state = PlayerState.ATTACKING_TOP_LEFT;

      weakPlayerView.get().setAttackingTopLeft();
   }

   private void setAttackingTopRight() {
      this.state = PlayerState.ATTACKING_TOP_RIGHT;

      weakPlayerView.get().setAttackingTopRight();
   }

   private void setHit() {
      weakPlayerView.get().setHit();
      Gdx.input.vibrate(500);

      levelListener.deleteLife("wizard_shot");
   }

   private void setLimits() {
      this.leftLimit = levelListener.getLeftLimit();
      this.rightLimit = levelListener.getRightLimit();
   }

   private void setStopped() {
      this.state = PlayerState.STOPPED;

      weakPlayerView.get().setStopped();
   }

   private void setWalkingLeft() {
      this.state = PlayerState.WALKING_LEFT;

      weakPlayerView.get().setWalkingLeft();
   }

   private void setWalkingRight() {
      this.state = PlayerState.WALKING_RIGHT;

      weakPlayerView.get().setWalkingRight();
   }

   private void shoot() {
      // With no ammo the shot is skipped and the flag stays set, so update tries again on later
      // frames.
      if (currentWeapon.getAmmo() != 0) {
         currentWeapon.shoot(posToShoot);
         shoot = false;
      }
   }

   @Override
   public void addWeapon(Weapon w) {
      // When a held weapon has the same name, that weapon gets the new one's default ammo and
      // becomes current, and the passed instance is not kept.
      for (Weapon weapon : weaponList ){
         if (weapon.getName().equals(w.getName())){
            weapon.addAmmo(w.getDefaultAmmo());
            currentWeapon = weapon;
            return;
         }
      }

      w.setOwner(this);
      currentWeapon = w;
      weaponList.add(currentWeapon);
   }

   @Override
   public void changeWeapon() {
      // Cycles forward and wraps: with three weapons and the last current, index 2 equals size
      // minus 1, so the first is chosen. Lists of zero or one weapon are left as they are.
      if (weaponList.size() > 1){
         int index = weaponList.indexOf(currentWeapon);
         if (index == (weaponList.size() - 1))
            currentWeapon = weaponList.get(0);
         else
            currentWeapon = weaponList.get(index + 1);
      }
   }

   public PlayerState getState() {
      return this.state;
   }

   @Override
   public Weapon getWeapon() {
      return currentWeapon;
   }

   @Override
   public List<Weapon> getWeaponList() {
      return weaponList;
   }

   @Override
   public void moveLeft() {
      setWalkingLeft();

      // The walking state and view are set even when the player is blocked at the edge; there only
      // the velocity is zeroed.
      if (this.getX() <= leftLimit)
         setLinearVelocity(0f, 0f);
      else {
         setRotation((float) Math.toRadians(270));
         setLinearVelocity(-VELOCITY, 0f);
      }
   }

   @Override
   public void moveRight() {
      setWalkingRight();

      // The right edge is the bottom-left x plus the width, so the whole body stays inside
      // rightLimit.
      if (this.getX() + this.getWidth() >= rightLimit)
         setLinearVelocity(0f, 0f);
      else {
         setRotation((float) Math.toRadians(90));
         setLinearVelocity(VELOCITY, 0f);
      }
   }

   @Override
   public void onCollision(AbstractGameObject object, Vector2 normal, Vector2[] points, String collisionObjName) {
      // Flags the enemy bullet as impacted, so its own update returns it to the pool, then applies
      // the hit.
      if (object instanceof BulletEnemy) {
         ((BulletEnemy) object).setImpact(true);

         setHit();
      }
   }

   @Override
   public void onPostCollision(AbstractGameObject object, Vector2 normal, Vector2[] points, String collisionObjName) {

   }

   @Override
   public void setLastWeaponSelected(String lastWeaponSelected) {
      for(Weapon weapon : weaponList) {
         if (weapon.getName().equals(lastWeaponSelected)){
            currentWeapon = weapon;
            break;
         }
      }
   }

   @Override
   public void setLevelListener(LevelListener levelListener){
      super.setLevelListener(levelListener);

      // Add a basic weapon
      addWeapon(new Weapon1(levelListener));

      setLimits();
   }

   public void setState(PlayerState state){
      this.state = state;
   }

   @Override
   public void setView(View v){
      super.setView(v);

      // The cast throws ClassCastException for any View that is not a PlayerView.
      this.weakPlayerView = new WeakReference<PlayerView> ((PlayerView) v);
   }

   @Override
   public void shoot(Vector2 pos) {
      this.posToShoot = pos;

      shoot = true;
   }

   @Override
   public void stop() {
      setRotation(0f);

      setStopped();

      this.setLinearVelocity(0f, 0f);
   }

   @Override
   public void update(float deltaTime) {
      // The weapon updates every frame. On a pending shot the order is: leave an empty weapon,
      // fire, then pick the attack pose from the current angle.
      currentWeapon.update(deltaTime);
      if (shoot){
         checkAmmo();
         shoot();
         checkRotation();
      }
   }
}
