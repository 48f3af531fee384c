/*
 * An enemy weapon that fires one pooled BulletEnemy1 from the owner's muzzle on every shoot call.
 * It never turns its owner and never changes its ammo.
 */
package app.fenleria.shootgame.model.weapons;

import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.gameobjects.bullets.Bullet;
import app.fenleria.shootgame.model.gameobjects.bullets.BulletEnemy1;

import com.badlogic.gdx.math.Vector2;

public class WeaponEnemy1 extends Weapon {

	private final String NAME = "weaponEnemy1";

	public WeaponEnemy1(LevelListener levelListener) {
		super(levelListener);
	}

	@Override
	protected void decreaseAmmo() {

	}

	@Override
	public int getDefaultAmmo() {
		return 0;
	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	protected float getTimeToReload() {
		// The reload time is 0 and span is never negative, so the check in shoot always passes and
		// every call fires.
		return 0;
	}

	@Override
	protected void setBullets(Vector2 direction) {
		Bullet bullet = levelListener.getBulletFromPool(BulletEnemy1.class);
		if(bullet != null){
			bullet.shoot(myPos, getShotAngle());
		}
	}

	@Override
	protected void setOwnerRotation(float angle) {
		// do nothing
	}

}
