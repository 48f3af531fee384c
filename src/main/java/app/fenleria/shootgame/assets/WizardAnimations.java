/*
 * Builds the wizard's animations and still frames from one texture atlas. The three attack poses
 * and the standing pose are single-frame animations made by getSimpleAnimation. The two walking
 * directions are multi-frame loops, and the fallen and facing-down images are plain regions.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public final class WizardAnimations {
	
	final Assets assets;
	
	public Animation<TextureRegion> topAttackingAnimation;
	public Animation<TextureRegion> topLeftAttackingAnimation;
	public Animation<TextureRegion> topRightAttackingAnimation;
	
	public Animation<TextureRegion> standingAnimation;
	
	public Animation<TextureRegion> walkingLeftAnimation;
	public Animation<TextureRegion> walkingRightAnimation;
	
	public TextureRegion fallenRegion;
	public TextureRegion facingDownRegion;
	
	public WizardAnimations(Assets assets, TextureAtlas atlas) {
		this.assets = assets;
		
		topAttackingAnimation = getSimpleAnimation(0.7f, "wizard_attacking_top", atlas);
		topLeftAttackingAnimation = getSimpleAnimation(0.7f, "wizard_attacking_top_left", atlas);
		topRightAttackingAnimation = getSimpleAnimation(0.7f, "wizard_attacking_top_right", atlas);
		
		// The helper creates this as NORMAL and it is then switched to LOOP; with one frame,
		// either mode shows the same image.
		standingAnimation = getSimpleAnimation(1.0f/2.0f, "wizard_standing", atlas);
		standingAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		// Five frames per second: each frame lasts 0.2 s before the loop advances.
		walkingLeftAnimation = new Animation<TextureRegion>(1.0f/5.0f, atlas.findRegions("wizard_walking_left"));
		walkingLeftAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		walkingRightAnimation = new Animation<TextureRegion>(1.0f/5.0f, atlas.findRegions("wizard_walking_right"));
		walkingRightAnimation.setPlayMode(Animation.PlayMode.LOOP);
		
		facingDownRegion = atlas.findRegion("wizard_facing_down");
		
		fallenRegion = atlas.findRegion("wizard_fallen");
	}
	
	/**
	 * Wraps one region as a one-frame NORMAL animation; frameDuration only sets when it counts as
	 * finished, e.g. 0.7 s for the attack poses.
	 */
	public Animation<TextureRegion> getSimpleAnimation(float frameDuration, String regionName, TextureAtlas atlas) {
		Array<AtlasRegion> regions = new Array<AtlasRegion>();
		regions.add(atlas.findRegion(regionName));
		Animation<TextureRegion> animation = new Animation<TextureRegion>(frameDuration, regions);
		animation.setPlayMode(Animation.PlayMode.NORMAL);
		return animation;
	}
}
