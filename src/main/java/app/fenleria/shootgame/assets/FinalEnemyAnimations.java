/*
 * Builds the final1 enemy's four animations from atlas regions sharing each name. Walking and
 * stopped loop at 0.3125 s per frame, while falling and attacking play once.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Classe che mantiene le animazioni di un nemico di tipo final1
 */
public final class FinalEnemyAnimations {
	
	final Assets assets;
	
	public Animation<TextureRegion> walkingAnimation;
	public Animation<TextureRegion> fallingAnimation;
	public Animation<TextureRegion> attackingAnimation;
	public Animation<TextureRegion> stoppedAnimation;
	
	public FinalEnemyAnimations(Assets assets, TextureAtlas atlas) {
		this.assets = assets;
		
		walkingAnimation = new Animation<TextureRegion>(1.0f/3.2f, atlas.findRegions("enemy_final1_walking"));
		walkingAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		fallingAnimation = new Animation<TextureRegion>(1.0f/8.0f, atlas.findRegions("enemy_final1_falling"));
		fallingAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		
		// 1/7 s per frame is about 0.143 s; NORMAL holds the last frame once the sequence ends, so
		// the attack does not repeat by itself.
		attackingAnimation = new Animation<TextureRegion>(1.0f/7.0f, atlas.findRegions("enemy_final1_attacking"));
		attackingAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		
		stoppedAnimation = new Animation<TextureRegion>(1.0f/3.2f, atlas.findRegions("enemy_final1_stopped"));
		stoppedAnimation.setPlayMode(Animation.PlayMode.LOOP);
	}
}
