/*
 * Builds one enemy type's looping walk and single-play fall from the regions enemy3_walking and
 * enemy3_falling. The frame timings are the same as for enemy2; only the region names differ.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;

public final class Enemy3Animations {
	final Assets assets;
	public Animation<TextureRegion> walking;
	public Animation<TextureRegion> falling;

	public Enemy3Animations(final Assets assets,
			final TextureAtlas atlas) {
		this.assets = assets;

		this.walking =
				new Animation<TextureRegion>(0.3125f,
						atlas.findRegions("enemy3_walking"));
		this.walking.setPlayMode(PlayMode.LOOP);
		// At 0.125 s per frame, a state time of 0.5 s reaches frame index 4 of the fall.
		this.falling =
				new Animation<TextureRegion>(0.125f,
						atlas.findRegions("enemy3_falling"));
		this.falling.setPlayMode(PlayMode.NORMAL);
	}
}
