package app.fenleria.shootgame.model.gameobjects.enemies;

/**
 * Simple bonus that crosses the screen and disappear if missed
 *
 */
public class EnemyBonus1 extends EnemyBonus{
	
	private final int LIFES = 1;
	private final int POINTS = 100;
	/**
	 * This is a magnitude; EnemyBonus.start multiplies it by direction, giving 3 or -3.
	 */
	private final float VELOCITY = 3;

	public EnemyBonus1() {
		super();
	}

	@Override
	public float getEnemyVelocity() {
		return VELOCITY;
	}

	@Override
	public void setLife() {
		setLife(LIFES);
	}

	@Override
	public void setPoints() {
		setPoints(POINTS);
	}
}
