package app.fenleria.shootgame.model.weapons;

import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.gameobjects.bullets.Bullet;
import app.fenleria.shootgame.model.gameobjects.bullets.Bullet3;

import com.badlogic.gdx.math.Vector2;

public class Weapon5 extends Weapon {

	/**
	 * Half the reload of Weapon1 to Weapon3, so at most ten shots per second.
	 */
	private final float TIME_TO_RELOAD = 0.1f;
	private final int INIT_AMMO = 15;
	private final String NAME = "weapon5";

	public Weapon5(LevelListener levelListener) {
		super(levelListener);

	}

	/**
	 * Perpendicular offset of length offset; shotAngle 0 gives (offset, 0).
	 */
	private Vector2 getBulletPosRotated(float offset) {
		// Radial position of the bullet relative to the gun
		float angle = -getShotAngle();
		float gridX = (float) (Math.cos(angle) * offset);
		float gridY = (float) (Math.sin(angle) * offset);
		Vector2 bulletPosRotated = new Vector2(gridX, gridY);
		return bulletPosRotated;
	}

	private void setBullet1() {
		Bullet bullet = levelListener.getBulletFromPool(Bullet3.class);
		if(bullet != null){
			float offset = bullet.getWidth() / 2;
			// Radial position around the gun
			Vector2 bulletPosRotated = getBulletPosRotated(offset);
			// Derive position of the spawning point of the bullet in worldcoordinates
			bulletPosRotated.x = myPos.x + bulletPosRotated.x;
			bulletPosRotated.y = myPos.y + bulletPosRotated.y;
			bullet.shoot(bulletPosRotated, getShotAngle());
		}
	}

	private void setBullet2() {
		Bullet bullet = levelListener.getBulletFromPool(Bullet3.class);
		if(bullet != null){
			float offset = bullet.getWidth() / 2;
			// Radial position around the gun
			Vector2 bulletPosRotated = getBulletPosRotated(offset);
			// Derive position of the spawning point of the bullet in worldcoordinates
			bulletPosRotated.x = myPos.x - bulletPosRotated.x;
			bulletPosRotated.y = myPos.y - bulletPosRotated.y;
			bullet.shoot(bulletPosRotated, getShotAngle());
		}
	}

	@Override
	public int getDefaultAmmo() {
		return INIT_AMMO;
	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	protected float getTimeToReload() {
		return TIME_TO_RELOAD;
	}

	@Override
	protected void setBullets(Vector2 direction) {
		setBullet1();
		setBullet2();
	}

}
