/*
 * A player weapon that fires one pooled Bullet2 from the muzzle with a 0.3 reload.
 */
package app.fenleria.shootgame.model.weapons;

import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.gameobjects.bullets.Bullet;
import app.fenleria.shootgame.model.gameobjects.bullets.Bullet2;

import com.badlogic.gdx.math.Vector2;

public class Weapon4 extends Weapon {

	private final float TIME_TO_RELOAD = 0.3f;
	private final int INIT_AMMO = 15;
	private final String NAME = "weapon4";

	public Weapon4(LevelListener levelListener) {
		// No ammo is added here, so ammo starts at 0 until set or added from outside. INIT_AMMO is
		// only reported through getDefaultAmmo.
		super(levelListener);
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
		Bullet bullet = levelListener.getBulletFromPool(Bullet2.class);
		if(bullet != null){
			// A null from the pool spawns nothing, yet the shot still counts toward ammo and the
			// reload timer.
			bullet.shoot(myPos, getShotAngle());
		}
	}
}
