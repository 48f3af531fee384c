package app.fenleria.shootgame.model.gameobjects.enemies;

/**
 * Big heavy crawler that only falls 
 * when it crosses down limit  the player will lose a life point
 *
 */
public class Enemy2 extends Enemy{

	private final int LIFE = 6;
	private final int POINTS = 10;
	private final float VELOCITY = -0.8f;

	public Enemy2(){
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
		// Restored after super.start has applied it, so a value from setEnemyVelocity affects this
		// start only.
		velocity = VELOCITY;
	}
}
