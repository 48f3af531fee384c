package app.fenleria.shootgame.model.gameobjects.enemies;

/**
 * Citizen that neither scores when killed
 * nor costs a life when it crosses the down limit
 *
 */
public class EnemyCitizen extends Enemy{

	/**
	 * There is no points constant: setPoints is empty, so points stay 0.
	 */
	private final int LIFE = 1;
	private final float VELOCITY = -1f;

	public EnemyCitizen(){
		velocity = VELOCITY;
	}

	@Override
	protected void deleteEnemy() {
		// Leaving at the bottom costs the player no life.
		levelListener.deleteEnemy(this);
	}

	@Override
	public  float getEnemyVelocity() {
		return velocity;
	}

	@Override
	protected void setEnemyDead(){
		// Unlike the base class, this makes no score call.
		setLinearVelocity(0, 0);
		setFalling();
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
		//NOT ADD TO THE SCORE OR MULTIPLIER	
	}

}
