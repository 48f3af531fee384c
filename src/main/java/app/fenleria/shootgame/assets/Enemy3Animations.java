package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.c;

public final class Enemy3Animations {
	final Assets assets;
	public a walking;
	public a falling;

	/**
	 * Same values as Enemy2Animations; only the enemy3 region names differ.
	 */
	public Enemy3Animations(final Assets assets,
			final ae atlas) {
		this.assets = assets;

		this.walking =
				new a(0.3125f,
						atlas.findRegions("enemy3_walking"));
		this.walking.setPlayMode(c.LOOP);
		this.falling =
				new a(0.125f,
						atlas.findRegions("enemy3_falling"));
		this.falling.setPlayMode(c.NORMAL);
	}
}
