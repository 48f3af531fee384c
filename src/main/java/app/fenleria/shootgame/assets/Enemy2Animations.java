/*
 * Builds one enemy type's looping walk and single-play fall from the regions enemy2_walking and
 * enemy2_falling. Walking frames hold 0.3125 s each, longer than the enemy1 walk.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;

public final class Enemy2Animations {
	final Assets assets;
	public Animation<TextureRegion> walking;
	public Animation<TextureRegion> falling;

	public Enemy2Animations(final Assets assets,
			final TextureAtlas atlas) {
		this.assets = assets;

		this.walking =
				new Animation<TextureRegion>(0.3125f,
						atlas.findRegions("enemy2_walking"));
		this.walking.setPlayMode(PlayMode.LOOP);
		// NORMAL mode stops on the last frame, so a finished fall keeps showing its final image.
		this.falling =
				new Animation<TextureRegion>(0.125f,
						atlas.findRegions("enemy2_falling"));
		this.falling.setPlayMode(PlayMode.NORMAL);
	}
}
