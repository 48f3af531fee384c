/*
 * Builds a looping flying animation from the enemy4_flying regions and a falling animation made of
 * one image. The one-image falling animation is built by hand instead of from the whole region
 * sequence.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.utils.Array;

public final class Enemy4Animations {
	final Assets assets;
	public Animation<TextureRegion> flying;
	public Animation<TextureRegion> falling;

	public Enemy4Animations(final Assets assets,
			final TextureAtlas atlas) {
		this.assets = assets;

		this.flying =
				new Animation<TextureRegion>(0.14285715f,
						atlas.findRegions("enemy4_flying"));
		this.flying.setPlayMode(PlayMode.LOOP);

		// Only the region enemy4_falling with index 1 goes in, so falling shows that single image
		// at any state time, and its 0.25 s duration changes nothing.
		Array<TextureRegion> frames = new Array<TextureRegion>();
		frames.add(atlas.findRegion("enemy4_falling", 1));
		this.falling =
				new Animation<TextureRegion>(0.25f, frames);
		this.falling.setPlayMode(PlayMode.NORMAL);
	}
}
