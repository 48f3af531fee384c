/*
 * Boss built on the shooter: it falls at -2 with 100 life and 500 points and uses WeaponEnemy2.
 * Its attack span shrinks as its life drops, and each shot is randomly either bats or the
 * inherited aimed shot.
 */
package app.fenleria.shootgame.model.gameobjects.enemies;

import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.model.gameobjects.bullets.BulletPlayer;
import app.fenleria.shootgame.model.weapons.Weapon;
import app.fenleria.shootgame.model.weapons.WeaponEnemy2;

import com.badlogic.gdx.math.Vector2;

public class EnemyFinal1 extends Enemy5 {
	
	private final int LIFE = 100;
	private final int POINTS = 500;
	private final float ATTACK_SPAN = 1.2f;
	private final float VELOCITY = -2f;
	private final String ENEMY_FINAL1_SENSOR = "enemy_final1_sensor";
	
	private float spanAttackOffset = 0;
	
	public EnemyFinal1() {
		velocity = VELOCITY;
	}
	
	@Override
	protected void decreaseLife(float damage) {
		super.decreaseLife(damage);
		// Thresholds are checked from lowest up, so the largest matching cut wins: life 40 gives
		// 0.4 and a span of 0.8. The new span applies only from the next shot.
		if(life < 25){
			spanAttackOffset = 0.7f;
		}else if(life < 50){
			spanAttackOffset = 0.4f;
		}else if(life < 75){
			spanAttackOffset = 0.2f;
		}
	}
	
	@Override
	protected float getAttackSpan() {
		return ATTACK_SPAN - spanAttackOffset;
	}
	
	@Override
	protected Weapon getWeapon() {
		return new WeaponEnemy2(levelListener);
	}
	
	@Override
	public void onCollision(AbstractGameObject other, Vector2 normal, Vector2[] points,
			String sourceFixture){
		
		// player bullets hitting the sensor fixture are ignored
		if(sourceFixture.equals(ENEMY_FINAL1_SENSOR) && other instanceof BulletPlayer){
		}else {
			super.onCollision(other, normal, points, sourceFixture);
		}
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
	protected void shoot() {
		// rand lies in [0, 4), so values above 2 pick bats for roughly half the shots.
		float rand = (float) (Math.random() *4);
		if(rand > 2){
			((WeaponEnemy2) weapon).shootBats();
		}else {
			super.shoot();
		}
	}

	@Override
	public void start() {
		super.start();
		// Moves to x 0 keeping the current y, and stops once its y has dropped to its own height.
		setPosition(0, getY());
		setYPointToStartAttacking(getHeight());

	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
	}

}
