/*
 * A single-shot player weapon that fires one pooled Bullet1 from the muzzle every 0.2 time units.
 * Its ammo count is fixed at -1 and is not spent.
 */
package app.fenleria.shootgame.model.weapons;

import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.gameobjects.bullets.Bullet;
import app.fenleria.shootgame.model.gameobjects.bullets.Bullet1;

import com.badlogic.gdx.math.Vector2;

public class Weapon1 extends Weapon {

	private final float TIME_TO_RELOAD = 0.2f;
	private final String NAME = "weapon1";

	public Weapon1(LevelListener levelListener) {
		super(levelListener);

		// Unlimited ammo, never decreases
		addAmmo(-1);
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
		return TIME_TO_RELOAD;
	}

	@Override
	protected void setBullets(Vector2 direction) {
		Bullet bullet = levelListener.getBulletFromPool(Bullet1.class);
		// If the pool returns null, this shot spawns nothing, but the reload timer has already
		// been reset.
		if(bullet != null){
			bullet.shoot(myPos, getShotAngle());
		}
	}

}
