/*
 * Shielded enemy that falls at -0.7 with 4 life and 8 points. It reports hasShield() as true from
 * construction onward.
 */
package app.fenleria.shootgame.model.gameobjects.enemies;

/**
 * Enemy with a shield
 *
 */
public class Enemy3 extends Enemy{

	private final int LIFE = 4;
	private final int POINTS = 8;
	private final float VELOCITY = -0.7f;

	public Enemy3(){
		velocity = VELOCITY;
		setHasShield(true);
	}

	@Override
	public float getEnemyVelocity() {
		return velocity;
	}

	@Override
	public void setEnemyVelocity(float velocity) {
		this.velocity = velocity;
	}

	@Override
	public void setLife() {
		setLife(LIFE);
	}

	@Override
	public void setPoints() {
		setPoints(POINTS);
	}

}
