/*
 * Shooter that falls at -1.2 until its y reaches yPointToStartAttacking, then stops and fires its
 * weapon at the player's position. It fires again whenever the state timer passes spanAttack.
 * getAttackSpan and getWeapon are the hooks subclasses use to change pace and weapon.
 */
package app.fenleria.shootgame.model.gameobjects.enemies;

import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.gameobjects.Player;
import app.fenleria.shootgame.model.weapons.Weapon;
import app.fenleria.shootgame.model.weapons.WeaponEnemy1;
import app.fenleria.shootgame.view.gameobjects.View;
import app.fenleria.shootgame.view.gameobjects.enemies.Enemy5View;

import java.lang.ref.WeakReference;

/**
 * Enemy that stops in a fixed place and shoots until he dies
 *
 */
public class Enemy5 extends Enemy{

	protected float spanAttack; 

	private final int LIFE = 8;
	private final int POINTS = 15;
	private final float ATTACK_SPAN = 2f;
	private final float VELOCITY = -1.2f;

	private float stateTime, yPointToStartAttacking;
	private WeakReference<Enemy5View> weakEnemy5View;
	private Player player;
	protected Weapon weapon;

	public Enemy5(){
		velocity = VELOCITY;
	}

	private boolean checkSpanToAttack(float delta){
		// spanAttack starts at 0 and stateTime has been counting since spawn. So the first shot
		// comes on the same update that stops the enemy.
		return spanAttack < stateTime;
	}

	private boolean isInPointToStartAttacking(){
		return getY() <= yPointToStartAttacking;
	}

	private void setAttacking(){
		setState(EnemyState.ATACKING);
		weakEnemy5View.get().setAttacking();
	}

	private void setNewSpanAttackTime(){
		spanAttack = getAttackSpan();
	}

	private void setStopped(){
		setState(EnemyState.STOPPED);
		weakEnemy5View.get().setStopped();
		setLinearVelocity(0, 0);
	}

	protected float getAttackSpan(){
		return ATTACK_SPAN;
	}

	@Override
	public  float getEnemyVelocity() {
		return velocity;
	}

	protected Weapon getWeapon(){
		return new WeaponEnemy1(levelListener);
	}

	public float getYPointToStartAttacking() {
		return yPointToStartAttacking;
	}

	@Override
	public void setEnemyVelocity(float velocity) {
		this.velocity = velocity;
	}

	@Override
	public void setLevelListener(LevelListener levelListener) {
		super.setLevelListener(levelListener);
		this.player =  levelListener.getPlayer();
		// The weapon and player are fetched here, so a listener must be set before the first shot.
		weapon = getWeapon();
		weapon.setOwner(this);
	}

	@Override
	public void setLife() {
		setLife(LIFE);
	}

	@Override
	public void setPoints() {
		setPoints(POINTS);
	}

	@Override
	public void setView(View view) {
		super.setView(view);
		weakEnemy5View = new WeakReference<Enemy5View>((Enemy5View) view);
	}

	public void setYPointToStartAttacking(float yPointToStartAttacking) {
		this.yPointToStartAttacking = yPointToStartAttacking;
	}
	
	protected void shoot() {
		weapon.shoot(player.getPosition());
	}

	@Override
	public void update(float delta){
		// The base update runs first, so an enemy that died this frame is already FALLING and
		// skips stopping and shooting.
		super.update(delta);
		stateTime+= delta;

		if(getState() == EnemyState.MOVING && isInPointToStartAttacking()){
			setStopped();
		}

		if(getState() == EnemyState.STOPPED && checkSpanToAttack(delta)){
			// The timer resets on each shot, so the next shot waits a full, freshly read attack
			// span.
			stateTime = 0;
			setNewSpanAttackTime();
			setAttacking();
			shoot();
		}
	}
}
