package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.c;

public final class Enemy1Animations {
	final Assets assets;
	public a walking;
	public a falling;

	/**
	 * Walking is set to LOOP and falling to NORMAL; 0.2857143 equals 2/7 and 0.125 equals 1/8.
	 */
	public Enemy1Animations(final Assets assets,
			final ae atlas) {
		this.assets = assets;

		this.walking =
				new a(0.2857143f,
						atlas.findRegions("enemy1_walking"));
		this.walking.setPlayMode(c.LOOP);
		this.falling =
				new a(0.125f,
						atlas.findRegions("enemy1_falling"));
		this.falling.setPlayMode(c.NORMAL);
	}
}
