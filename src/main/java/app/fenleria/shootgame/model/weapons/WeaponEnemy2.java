/*
 * An enemy weapon that fires one pooled BulletEnemy2 on every shoot call, without ammo use or
 * owner rotation. It can also summon a group of pooled bat enemies at its owner's centre.
 */
package app.fenleria.shootgame.model.weapons;

import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.gameobjects.bullets.Bullet;
import app.fenleria.shootgame.model.gameobjects.bullets.BulletEnemy2;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy4;

import com.badlogic.gdx.math.Vector2;

public class WeaponEnemy2 extends Weapon {

	private final String NAME = "weaponEnemy2";

	public WeaponEnemy2(LevelListener levelListener) {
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
		// With a reload time of 0, the timer check in shoot always passes.
		return 0;
	}

	@Override
	protected void setBullets(Vector2 direction) {
		Bullet bullet = levelListener.getBulletFromPool(BulletEnemy2.class);
		if(bullet != null){
			bullet.shoot(myPos, getShotAngle());
		}
	}

	@Override
	protected void setOwnerRotation(float angle) {
		// do nothing
	}

	/**
	 * This runs apart from shoot: it ignores the reload timer and ammo, and it needs owner to be
	 * set.
	 */
	public void shootBats(){
		final int NUMBER_AMOUNT_BATS = 3;
		// Summon bats
		for (int i = 0; i < NUMBER_AMOUNT_BATS; i++) {
			// Each bat is drawn from the game object pool separately. A null result skips only
			// that bat, so fewer than three may appear.
			Enemy4 enemy4 = (Enemy4)
					levelListener.getGameObjectFromPool(Enemy4.class);
			if (enemy4 != null) {
				// All summoned bats start from the same point, the owner's centre. start is called
				// after positioning, so they begin there.
				enemy4.setPosition(owner.getXCenterPosition(), owner.getYCenterPosition());
				enemy4.start();
			}
		}
	}

}
