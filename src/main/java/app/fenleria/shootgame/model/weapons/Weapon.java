/*
 * Shared firing logic for player and enemy weapons. update accumulates time, and shoot fires only
 * once that time reaches the subclass reload time. When it fires, shoot resets the timer, puts the
 * muzzle at the owner, works out the direction and angle to the target, turns the owner, lets the
 * subclass spawn bullets from myPos and the stored angle, and then lowers the ammo. An owner must
 * be set before shoot, because the muzzle and rotation both read it.
 */
package app.fenleria.shootgame.model.weapons;

import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;

import com.badlogic.gdx.math.Vector2;

public abstract class Weapon {

	protected LevelListener levelListener;
	/**
	 * Time gathered through update since the last shot. It starts at 0, so the first shot waits
	 * one reload period unless the reload time is 0.
	 */
	protected float span;
	protected int ammo;
	/**
	 * A muzzle position reused on every shot. Subclasses read it inside setBullets.
	 */
	protected Vector2 myPos;
	private float shotAngle;
	protected AbstractGameObject owner;
	private boolean isSelected = false;

	public Weapon(LevelListener levelListener){
		this.levelListener = levelListener;
		myPos = new Vector2();
	}

	private Vector2 calculateBulletDirection(Vector2 enemyPos) {
		float dx = enemyPos.x - myPos.x;
		float dy = enemyPos.y - myPos.y;
		Vector2 direction = new Vector2(dx, dy);

		return direction;
	}

	/**
	 * The angle is measured clockwise from +y in radians, taken from acos of |y|/length and then
	 * moved into its quadrant. For example, (1,1) gives π/4, (1,-1) gives 3π/4, (-1,-1) gives
	 * 5π/4, and (-1,1) gives 7π/4.
	 */
	protected float calculateShotAngle(Vector2 direction){
		float angle = 0;
		double length = Math.hypot(direction.x, direction.y);
		angle = (float) (Math.acos(Math.abs(direction.y) / length));

		if(direction.x > 0 && direction.y < 0){
			angle = (float) (Math.toRadians(90) - angle + Math.toRadians(90));
		}

		if(direction.x < 0 && direction.y < 0){
			angle = (float) (angle + Math.toRadians(180));
		}

		if(direction.x < 0 && direction.y > 0){
			angle = (float) (Math.toRadians(90) - angle + Math.toRadians(270));
		}

		return angle;
	}

	protected void decreaseAmmo(){
		ammo--;
	}

	public void addAmmo(int ammo){
		this.ammo += ammo;
	}

	public int getAmmo(){
		return ammo;
	}

	public abstract int getDefaultAmmo();

	public abstract String getName();

	public AbstractGameObject getOwner(){
		return owner;
	}

	protected float getShotAngle(){
		return shotAngle;
	}

	protected abstract float getTimeToReload();

	public boolean isSelected(){
		return isSelected;
	}

	public void setAmmo(int ammo) {
		this.ammo = ammo;
	}

	protected abstract void setBullets(Vector2 direction);

	public void setOwner(AbstractGameObject owner){
		this.owner = owner;
	}

	protected void setOwnerRotation(float angle){
		// The owner's rotation comes from the stored shotAngle, negated, rather than from the
		// argument.
		owner.setRotation(-shotAngle);
	}

	public void setSelected(boolean b){
		isSelected = b;
	}

	private void updateMyPosition() {
		// Bullets start half the owner's height above its position
		myPos.y = owner.getPosition().y + owner.getHeight()/2;
		myPos.x = owner.getPosition().x;
	}

	public void shoot(Vector2 enemyPosition) {
		if(span >= getTimeToReload()){
			// Resetting the timer first means the shot uses up the reload period even if the pool
			// returns no bullet.
			span = 0;
			updateMyPosition();
			Vector2 direction = calculateBulletDirection(enemyPosition);
			// The angle is stored before setBullets, because subclasses read it through
			// getShotAngle.
			shotAngle = calculateShotAngle(direction);
			setOwnerRotation(-shotAngle);
			setBullets(direction);
			decreaseAmmo();
		}
	}

	public void update(float delta){
		span += delta;
	}

}
