package app.fenleria.shootgame.model.gameobjects.enemies;

/**
 * Little crawler that only falls 
 * The player can shoot him to increase the score 
 *
 */
public class Enemy1 extends Enemy{

	private final int LIFE = 2;
	private final int POINTS = 5;
	/**
	 * Negative because start applies it as the vertical velocity, so the enemy moves down.
	 */
	private final float VELOCITY = -1f;

	public Enemy1(){
		velocity = VELOCITY;
	}

	@Override
	public  float getEnemyVelocity() {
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

	@Override
	public void start(){
		super.start();
	}
}
