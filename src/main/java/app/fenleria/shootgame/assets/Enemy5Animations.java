package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.c;

public final class Enemy5Animations {
	final Assets assets;
	public a walkingDown;
	public a falling;
	public a attacking;
	public a stopped;

	/**
	 * walkingDown and stopped share 0.3125 with LOOP; attacking (1/7) and falling (1/8) use
	 * NORMAL.
	 */
	public Enemy5Animations(final Assets assets,
			final ae atlas) {
		this.assets = assets;

		this.walkingDown =
				new a(0.3125f,
						atlas.findRegions("enemy5_walking_down"));
		this.walkingDown.setPlayMode(c.LOOP);
		this.falling =
				new a(0.125f,
						atlas.findRegions("enemy5_falling"));
		this.falling.setPlayMode(c.NORMAL);

		this.attacking =
				new a(0.14285715f,
						atlas.findRegions("enemy5_attacking"));
		this.attacking.setPlayMode(c.NORMAL);
		this.stopped =
				new a(0.3125f,
						atlas.findRegions("enemy5_stopped"));
		this.stopped.setPlayMode(c.LOOP);
	}
}
