/*
 * Horizontal bonus enemy that crosses the screen instead of falling. setDirection, called after
 * the level listener is set, fixes the side and the far limit. start moves the body at
 * getEnemyVelocity times the direction. Leaving the screen or dying removes it without costing a
 * life.
 */
package app.fenleria.shootgame.model.gameobjects.enemies;

public abstract class EnemyBonus extends Enemy {
	
	public class NoValidDirectionException extends Exception {
		
		private static final long serialVersionUID = 1L;
		
		public NoValidDirectionException(){
			super();
		}
		
		@Override
		public String getMessage() {
			return "Direction not valid , values = -1 - left, 1 right"; 
		}

	}
	
	protected float limit;
	protected int direction;
	
	public EnemyBonus(){
	}
	
	private void setLimit(){
		if(direction > 0){
			limit = levelListener.getRightLimit();
		}else {
			limit = levelListener.getLeftLimit();
		}
	}
	
	/** 
	 * Delete this enemy from the gameObject list
	 * without taking a life from the player
	 */
	@Override
	protected void deleteEnemy() {
		levelListener.deleteEnemy(this);
	}
	
	@Override
	public boolean flipX(){
		return direction > 0? true:false;
	}

	public int getDirection() {
		return direction;
	}

	@Override
	public float getEnemyVelocity() {
		return 0;
	}

	public float getLimit() {
		return limit;
	}

	@Override
	protected boolean isOutOfLimits(){
		float x = getX();
		// Counts as out only once the whole body has passed the limit. Moving left with limit -5
		// and width 1, x -6.2 puts the right edge at -5.2, which is out.
		return (direction > 0 && x > limit) ||
				(direction < 0 && x + getWidth() < limit);
	}

	public void setDirection(int direction) throws NoValidDirectionException {
		if(direction == 1 || direction == -1){
			this.direction = direction;
			// The limit is the edge the enemy is heading toward: the right limit for 1, the left
			// limit for -1.
			setLimit();
		}else {
			throw new NoValidDirectionException();
		}
	}
	
	@Override
	protected void setEnemyDead() {
		// Unlike the base class, this does not call increaseScore.
		setLinearVelocity(0, 0);
		setFalling();
	}
	
	@Override
	public void setEnemyVelocity(float velocity) {
		//set in getEnemyVelocity
	}

	public void setLimit(float limit) {
		this.limit = limit;
	}

	@Override
	public void start(){
		velocity = getEnemyVelocity() * direction;
		super.setLinearVelocity(velocity, 0);
		setMoving();
		setLife();
		setPoints();
	}

}
