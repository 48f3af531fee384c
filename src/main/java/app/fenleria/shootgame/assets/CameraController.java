/*
 * Holds a camera position that tracks a game object horizontally, clamped between the level's left
 * and right limits, and copies it onto a libGDX OrthographicCamera. The bounds are read from the
 * LevelListener once, at construction, so later limit changes are not picked up. update must run
 * before applyTo for the camera to show the target's latest position.
 */
package app.fenleria.shootgame.assets;

import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

/**
 * Classe che sposta la camera seguendo un oggetto di gioco
 */
public class CameraController {
	
	private static final String TAG = CameraController.class.getName();

	private Vector2 targetPosition;
	private Vector2 cameraPosition;
	private float zoom;
	
	private AbstractGameObject target;
	
	//limiti entro cui viene spostata la camera
	private float leftBound;
	private float rightBound;
	
	private float upBound;
	private float downBound;
	
	private final float smoothFactor = 0.25f;
	
	private final float maxSpeed = 10.f;
	private final float damping = 4.f;
	
	private LevelListener levelListener;
	
	public CameraController(LevelListener levelListener) {
		this.levelListener = levelListener;
		
		cameraPosition = new Vector2();
		targetPosition = new Vector2();
		zoom = 1.0f;
		
		// Half the player width is taken off each side, so the clamped camera centre stays inset;
		// with a left limit of 0 and PLAYER_WIDTH 17.78, leftBound is 8.89.
		leftBound = levelListener.getLeftLimit() + GameConstants.PLAYER_WIDTH/2.0f;
		rightBound = levelListener.getRightLimit() - GameConstants.PLAYER_WIDTH/2.0f;
		
		upBound = levelListener.getUpLimit() + 5.0f;
		downBound = levelListener.getDownLimit() - 5.0f;
	}
	
	public void applyTo(OrthographicCamera camera) {
		camera.position.x = cameraPosition.x;
		camera.position.y = cameraPosition.y;
		camera.zoom = zoom;
		// Recomputes the camera matrices; without it the new position and zoom would not reach
		// rendering.
		camera.update();
	}
	
	public boolean hasTarget() {
		return target != null;
	}
	
	public void setTarget(AbstractGameObject target) {
		this.target = target;
	}
	
	public void update(float deltaTime) {
		if (hasTarget()) {
			targetPosition.x = target.getX();
			targetPosition.y = target.getY();
			
			// X is the target's x plus its origin x, then clamped: with rightBound 90, a result of
			// 95 becomes 90.
			cameraPosition.x = targetPosition.x + target.getOriginX();
			if (cameraPosition.x > rightBound)
				cameraPosition.x = rightBound;
			else if (cameraPosition.x < leftBound)
				cameraPosition.x = leftBound;
			
			// Vertical position is pinned to zero whatever the target's y.
			cameraPosition.y = 0.0f;
			
			if (targetPosition.y + target.getOriginX() == -1)
				setTarget(null);
		}
	}
}
