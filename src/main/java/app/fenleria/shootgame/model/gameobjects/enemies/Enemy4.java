/*
 * Zigzagging enemy that ignores the base vertical start. It sets both speeds itself, picks a
 * random x ahead of its travel direction, and reverses its horizontal speed once that point falls
 * inside its own span. The horizontal limits come from the level listener when it is set.
 */
package app.fenleria.shootgame.model.gameobjects.enemies;

import app.fenleria.shootgame.model.LevelListener;

/**
 * Enemy that zigzags from side to side while descending
 *
 */
public class Enemy4 extends Enemy{

	private final int LIFE = 3;
	private final int POINTS = 10;
	private final float Y_VELOCITY = -1;
	private final float X_VELOCITY = 2;
	private float  rightLimit, leftLimit;
	private float xVel = X_VELOCITY, pointToChangeDirection;

	private void changeDirection(){
		// Applies the current xVel, then negates it, so the stored value is always the direction
		// of the next turn.
		setLinearVelocity(xVel , Y_VELOCITY);
		xVel *= -1f;
	}

	@Override
	public float getEnemyVelocity() {
		return 0;
	}
	
	private float getRandomPointToChangeDirection(){
		float xOrigin;
		float xEnd;
		if(xVel > 0){ // to right

			xOrigin = getX()+ getWidth();
			xEnd = rightLimit;
			return (float) (Math.random() *(xEnd - xOrigin) + xOrigin);
		}else{ //to left

			xEnd = leftLimit;
			xOrigin = getX();
			// Picks a point between the left limit and the left edge: with getX 1 and left limit
			// -4 it returns 1 - r*5, a value in (-4, 1].
			return (float) (xOrigin - Math.abs(Math.random() *(xEnd - xOrigin)));
		}
	}
	
	private void setDirection(float delta){

		float xLeft = getX();
		float xRight = getX()+ getWidth();

		// Turns only while the chosen point lies strictly between the body's edges. It then picks
		// a new target using the already flipped xVel, which is the direction changeDirection is
		// about to apply.
		if(pointToChangeDirection > xLeft && pointToChangeDirection < xRight){

			pointToChangeDirection = getRandomPointToChangeDirection();
			changeDirection();
		}

	}
	
	private void setLimits(){
		leftLimit = levelListener.getLeftLimit();
		rightLimit = levelListener.getRightLimit();
	}

	@Override
	public void setEnemyVelocity(float velocity){
	}
	
	@Override
	public void setLevelListener(LevelListener levelListener) {
		super.setLevelListener(levelListener);
		setLimits();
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
		// A positive centre x gives positive xVel, so the point is picked to the right and the
		// first call moves right.
		xVel = getXCenterPosition() > 0? X_VELOCITY : - X_VELOCITY;
		pointToChangeDirection = getRandomPointToChangeDirection();
		changeDirection();
		setLife();
		setPoints();
		setMoving();
	}

	@Override 
	public void update(float delta){
		super.update(delta);
		if(getState() == EnemyState.MOVING){
			setDirection(delta);
		}
	}
}
