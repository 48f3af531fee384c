package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.c;

public final class Enemy2Animations {
	final Assets assets;
	public a walking;
	public a falling;

	/**
	 * Same layout as Enemy1Animations except walking uses 0.3125, which is 5/16.
	 */
	public Enemy2Animations(final Assets assets,
			final ae atlas) {
		this.assets = assets;

		this.walking =
				new a(0.3125f,
						atlas.findRegions("enemy2_walking"));
		this.walking.setPlayMode(c.LOOP);
		this.falling =
				new a(0.125f,
						atlas.findRegions("enemy2_falling"));
		this.falling.setPlayMode(c.NORMAL);
	}
}
