/*
 * Builds a single looping walking animation for the bonus enemy from the atlas regions named
 * enemy_bonus1_walking.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class BonusEnemyAnimations {
	
	final Assets assets;
	
	public Animation<TextureRegion> walkingAnimation;

	public BonusEnemyAnimations(Assets assets, TextureAtlas atlas) {
		this.assets = assets;
		
		// 1/8 s per frame, so eight frames play each second.
		walkingAnimation = new Animation<TextureRegion>(1.0f/8.0f, atlas.findRegions("enemy_bonus1_walking"));
		walkingAnimation.setPlayMode(Animation.PlayMode.LOOP);
	}
}
