/*
 * Builds the citizen1 enemy's walking and falling animations from atlas regions sharing each name.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Classe che mantiene le animazioni di un nemico di tipo citizen1
 */
public final class CitizenAnimations {
	
	final Assets assets;
	
	public Animation<TextureRegion> walkingAnimation;
	public Animation<TextureRegion> fallingAnimation;
	
	public CitizenAnimations(Assets assets, TextureAtlas atlas) {
		this.assets = assets;
		
		// 1/3.2 gives 0.3125 s per frame, looping.
		walkingAnimation = new Animation<TextureRegion>(1.0f/3.2f, atlas.findRegions("enemy_citizen1_walking"));
		walkingAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		fallingAnimation = new Animation<TextureRegion>(1.0f/8.0f, atlas.findRegions("enemy_citizen1_falling"));
		// NORMAL plays the fall once at 0.125 s per frame and then keeps showing its last frame.
		fallingAnimation.setPlayMode(Animation.PlayMode.NORMAL);
	}
}
