/*
 * Builds one enemy type's two animations from the atlas regions enemy1_walking and enemy1_falling.
 * The walking cycle repeats without end, while the falling one plays once and then holds its last
 * frame.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;

public final class Enemy1Animations {
	final Assets assets;
	public Animation<TextureRegion> walking;
	public Animation<TextureRegion> falling;

	public Enemy1Animations(final Assets assets,
			final TextureAtlas atlas) {
		this.assets = assets;

		this.walking =
				new Animation<TextureRegion>(0.2857143f,
						atlas.findRegions("enemy1_walking"));
		this.walking.setPlayMode(PlayMode.LOOP);
		// The first argument is seconds per frame: at a state time of 0.3 s, falling shows frame
		// index 2, since 0.3 / 0.125 = 2.4.
		this.falling =
				new Animation<TextureRegion>(0.125f,
						atlas.findRegions("enemy1_falling"));
		this.falling.setPlayMode(PlayMode.NORMAL);
	}
}
