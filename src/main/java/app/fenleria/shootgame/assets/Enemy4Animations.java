package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.ag;
import com.badlogic.gdx.graphics.g2d.c;

public final class Enemy4Animations {
	final Assets assets;
	public a flying;
	public a falling;

	public Enemy4Animations(final Assets assets,
			final ae atlas) {
		this.assets = assets;

		// 0.14285715 equals 1/7.
		this.flying =
				new a(0.14285715f,
						atlas.findRegions("enemy4_flying"));
		this.flying.setPlayMode(c.LOOP);

		// Falling holds only region enemy4_falling at index 1, not the whole sequence the other
		// enemies use.
		com.badlogic.gdx.utils.a<ag> frames = new com.badlogic.gdx.utils.a<ag>();
		frames.add(atlas.findRegion("enemy4_falling", 1));
		this.falling =
				new a(0.25f, frames);
		this.falling.setPlayMode(c.NORMAL);
	}
}
