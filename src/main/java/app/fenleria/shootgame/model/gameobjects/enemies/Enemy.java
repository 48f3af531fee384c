/*
 * Base behaviour for every enemy: start sets a vertical speed from the subclass, enters MOVING and
 * loads life and points through the subclass setLife/setPoints hooks. A player bullet hit marks
 * the view as hit and the bullet as impacted, then subtracts the bullet's damage. On each update
 * the enemy is removed through the level listener once it drops below the down limit, and an enemy
 * with no life left turns into a falling one that pays out its score. setView and setLevelListener
 * must run before start, collisions or updates.
 */
package app.fenleria.shootgame.model.gameobjects.enemies;

import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.model.gameobjects.bullets.Bullet;
import app.fenleria.shootgame.model.gameobjects.bullets.BulletPlayer;
import app.fenleria.shootgame.view.gameobjects.View;
import app.fenleria.shootgame.view.gameobjects.enemies.EnemyView;

import com.badlogic.gdx.math.Vector2;

import java.lang.ref.WeakReference;

/**
 * Base class for all the enemies
 *
 */
public abstract class Enemy extends AbstractGameObject{

	public enum EnemyState {
		MOVING,
		FALLING,
		ATACKING,
		STOPPED;
	}

	protected  int life;
	protected Shield shield ;
	protected float velocity;
	private int points;
	private float downLimit;
	protected EnemyState state;
	private boolean hasShield = false;
	protected WeakReference<EnemyView> weakEnemyView ;

	public Enemy(){
		setState(EnemyState.MOVING);
	}

	protected  void decreaseLife(float damage){
		// Compound assignment narrows the result to int, dropping the fraction: life 2 hit for 1.5
		// gives 0.5, stored as 0. The clamp keeps life from going negative.
		life -= damage;
		if(life < 0){
			life = 0;
		}
	}

	protected  void deleteEnemy(){
		// Costs the player a life before removal. Subclasses that must not cost a life override
		// this method.
		levelListener.deleteLife("enemy_crossed");
		levelListener.deleteEnemy(this);
	}

	public abstract float  getEnemyVelocity();

	public int getLife() {
		return life;
	}

	public int getPoints() {
		return points;
	}

	public Shield getShield() {
		return shield;
	}

	public EnemyState getState() {
		return state;
	}

	public boolean hasShield() {
		return hasShield;
	}

	protected boolean isOutOfLimits(){
		// Tests the centre, not the bottom edge, against the limit cached in setLevelListener.
		// That limit stays 0 until a listener is set.
		return getYCenterPosition() < downLimit;
	}

	@Override
	public void onCollision(AbstractGameObject other, Vector2 normal, Vector2[] points, String sourceFixture) {
		if(other instanceof BulletPlayer){
			weakEnemyView.get().setHit();
			((Bullet)other).setImpact(true);
			decreaseLife(((Bullet)other).getDamage());
		}
	}

	@Override
	public void onPostCollision(AbstractGameObject other, Vector2 normal, Vector2[] points, String sourceFixture) {
	}

	protected void setEnemyDead(){
		setLinearVelocity(0, 0);
		levelListener.increaseScore(getPoints());
		setFalling();
	}

	public abstract void setEnemyVelocity(float velocity);
	
	protected void setFalling() {
		setState(EnemyState.FALLING);
		weakEnemyView.get().setFalling();
	}

	public void setHasShield(boolean hasShield) {
		this.hasShield = hasShield;
	}

	@Override
	public void setLevelListener(LevelListener levelListener) {
		super.setLevelListener(levelListener);
		downLimit = levelListener.getDownLimit();
	}

	public abstract void setLife();

	public void setLife(int life) {
		this.life = life;
	}

	protected void setMoving() {
		setState(EnemyState.MOVING);
		weakEnemyView.get().setMoving();
	}

	public abstract void setPoints();

	public void setPoints(int points) {
		this.points = points;
	}

	public void setShield(Shield shield) {
		this.shield = shield;
	}

	public void setState(EnemyState state) {
		this.state = state;
	}

	@Override
	public void setView(View view) {
		super.setView(view);
		weakEnemyView = new WeakReference<EnemyView>((EnemyView) view);
	}

	public void start(){
		// Uses the subclass velocity before setMoving, setLife and setPoints, so getEnemyVelocity
		// must not depend on life or points.
		super.setLinearVelocity(0, getEnemyVelocity());
		setMoving();
		setLife();
		setPoints();
	}

	@Override
	public void update(float deltaTime) {
		// Both checks run on the same update, because deleteEnemy does not return early.
		if(isOutOfLimits()){
			deleteEnemy();
		}
		// The FALLING guard lets setEnemyDead, and so increaseScore, run only once per death even
		// though life stays at 0.
		if(life <= 0 && state != EnemyState.FALLING ){
			setEnemyDead();
		}
	}

}
