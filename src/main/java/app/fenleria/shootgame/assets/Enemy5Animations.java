/*
 * Builds four animations for one enemy type from regions named with the enemy5_ prefix.
 * walkingDown and stopped loop for as long as they are drawn, while falling and attacking play
 * once and stop on their last frame.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;

public final class Enemy5Animations {
	final Assets assets;
	public Animation<TextureRegion> walkingDown;
	public Animation<TextureRegion> falling;
	public Animation<TextureRegion> attacking;
	public Animation<TextureRegion> stopped;

	public Enemy5Animations(final Assets assets,
			final TextureAtlas atlas) {
		this.assets = assets;

		this.walkingDown =
				new Animation<TextureRegion>(0.3125f,
						atlas.findRegions("enemy5_walking_down"));
		this.walkingDown.setPlayMode(PlayMode.LOOP);
		this.falling =
				new Animation<TextureRegion>(0.125f,
						atlas.findRegions("enemy5_falling"));
		this.falling.setPlayMode(PlayMode.NORMAL);

		// With NORMAL mode an attack ends on its last frame, so isAnimationFinished can tell when
		// one attack run is over; at 0.14285715 s per frame it advances faster than walking.
		this.attacking =
				new Animation<TextureRegion>(0.14285715f,
						atlas.findRegions("enemy5_attacking"));
		this.attacking.setPlayMode(PlayMode.NORMAL);
		// Same frame time as walkingDown, but a separate region sequence that loops while the
		// enemy stands still.
		this.stopped =
				new Animation<TextureRegion>(0.3125f,
						atlas.findRegions("enemy5_stopped"));
		this.stopped.setPlayMode(PlayMode.LOOP);
	}
}
