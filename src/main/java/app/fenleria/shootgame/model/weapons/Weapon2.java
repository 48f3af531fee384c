package app.fenleria.shootgame.model.weapons;

import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.gameobjects.bullets.Bullet;
import app.fenleria.shootgame.model.gameobjects.bullets.Bullet1;

import com.badlogic.gdx.math.Vector2;

public class Weapon2 extends Weapon {

	private final float TIME_TO_RELOAD = 0.2f;
	private final int INIT_AMMO = 20;
	private final String NAME = "weapon2";

	public Weapon2(LevelListener levelListener) {
		super(levelListener);

		addAmmo(INIT_AMMO);
	}

	/**
	 * Vector of length offset, perpendicular to the shot direction; shotAngle 0 (straight up)
	 * gives (offset, 0).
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
		Bullet bullet = levelListener.getBulletFromPool(Bullet1.class);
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
		Bullet bullet = levelListener.getBulletFromPool(Bullet1.class);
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
