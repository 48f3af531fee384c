/*
 * Draws the player from whichever animation is currently selected. It switches between animations
 * when the game logic calls the attack, walk and stop setters. Each update advances the animation
 * clock unless the level is paused. After an attack animation has played past its duration, update
 * returns both the player model and this view to the stopped state. setGameObject and
 * setWorldRenderer must be called before update runs, because the fallback and the pause check
 * both rely on them.
 */
package app.fenleria.shootgame.view.gameobjects;

import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.sound.PlayerSoundPlayer;
import app.fenleria.shootgame.sound.PlayerSounds;
import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.model.gameobjects.Player;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PlayerView extends View {

  /**
   * Set by the attack setters and cleared by the walk setters or when the fallback fires, so the
   * stopped state is restored at most once per attack.
   */
  protected boolean setDefaultStateWhenAnimationFinishes = false;

  private Player player;
  /**
   * These initializers read the shared assets while the view is being constructed, so the assets
   * must already be loaded.
   */
  private Animation<TextureRegion> animationAttackingTop = Assets.instance.wizard.topAttackingAnimation;
  private Animation<TextureRegion> animationAttackingTopLeft = Assets.instance.wizard.topLeftAttackingAnimation;
  private Animation<TextureRegion> animationAttackingTopRight = Assets.instance.wizard.topRightAttackingAnimation;
  private Animation<TextureRegion> animationWalkingRight = Assets.instance.wizard.walkingRightAnimation;
  private Animation<TextureRegion> animationWalkingLeft = Assets.instance.wizard.walkingLeftAnimation;
  private Animation<TextureRegion> animationStopped = Assets.instance.wizard.standingAnimation;

  /**
   * The player starts on the standing animation.
   */
  private Animation<TextureRegion> selectedAnimation = this.animationStopped;
  private PlayerSounds playerSound;
  /**
   * Seconds since the selected animation was chosen. setAnimation resets it to zero, and unpaused
   * updates add to it.
   */
  private float stateTime;

  public PlayerView() {
    // A zero step loads the first standing frame, so texture is set before the first render.
    setCurrentFrame(0);
    playerSound = new PlayerSoundPlayer();
  }

  private boolean checkAnimationDuration() {
    // The comparison is strict: with a 0.5 s animation, a stateTime of exactly 0.5 does not count
    // as finished yet.
    return stateTime > selectedAnimation.getAnimationDuration();
  }

  private void renderTexture(SpriteBatch batch, float deltaTime) {
    // The player is always drawn unrotated and unflipped
    batch.draw(this.texture.getTexture(),
        this.gameObject.getX(), this.gameObject.getY(),
        this.gameObject.getOriginX(), this.gameObject.getOriginY(),
        this.gameObject.getWidth(), this.gameObject.getHeight(),
        this.gameObject.getScaleX(), this.gameObject.getScaleY(),
        0f,
        this.texture.getRegionX(),
        this.texture.getRegionY(),
        this.texture.getRegionWidth(),
        this.texture.getRegionHeight(),
        false,
        false);
  }

  /**
   * The key frame is looked up from the accumulated time, so looping or clamping follows the
   * animation's own play mode.
   */
  private void setCurrentFrame(float deltaTime) {
    stateTime += deltaTime;
    if (this.selectedAnimation != null) {
      this.texture = this.selectedAnimation.getKeyFrame(stateTime);
    }
  }

  @Override
  public void render(SpriteBatch batch, float deltaTime) {
    renderTexture(batch, deltaTime);
  }

  /**
   * The texture keeps the old frame until the next setCurrentFrame call.
   */
  protected void setAnimation(Animation<TextureRegion> animation) {
    this.stateTime = 0f;
    this.selectedAnimation = animation;
  }

  public void setAttackingTop() {
    setDefaultStateWhenAnimationFinishes = true;
    this.setAnimation(this.animationAttackingTop);
  }

  public void setAttackingTopLeft() {
    setDefaultStateWhenAnimationFinishes = true;
    this.setAnimation(this.animationAttackingTopLeft);
  }

  public void setAttackingTopRight() {
    setDefaultStateWhenAnimationFinishes = true;
    this.setAnimation(this.animationAttackingTopRight);
  }

  protected void setDefaultState() {
    // This needs the player set by setGameObject.
    this.player.stop();
    this.setStopped();
  }

  @Override
  public void setGameObject(AbstractGameObject gameObject) {
    super.setGameObject(gameObject);
    // Throws ClassCastException if the object is not a Player.
    this.player = (Player) gameObject;
  }

  public void setHit() {
    this.playerSound.playPlayerImpactSound();
  }

  public void setStopped() {
    // The guard stops repeated calls from restarting the animation at frame zero every frame.
    if (this.selectedAnimation != this.animationStopped) {
      this.setAnimation(this.animationStopped);
    }
  }

  public void setWalkingLeft() {
    // Walking ends any attack, so its fallback to the stopped state must not fire mid-walk.
    setDefaultStateWhenAnimationFinishes = false;
    if (this.selectedAnimation != this.animationWalkingLeft) {
      this.setAnimation(this.animationWalkingLeft);
    }
  }

  public void setWalkingRight() {
    setDefaultStateWhenAnimationFinishes = false;
    if (this.selectedAnimation != this.animationWalkingRight) {
      this.setAnimation(this.animationWalkingRight);
    }
  }

  @Override
  public void update(float deltaTime) {
    boolean isPaused = this.worldRenderer.getLevelListener().isPaused();
    if (!isPaused) {
      setCurrentFrame(deltaTime);
    }
    // This check still runs while paused, but stateTime is frozen then, so it cannot become newly
    // true.
    if (this.setDefaultStateWhenAnimationFinishes && checkAnimationDuration()) {
      this.setDefaultStateWhenAnimationFinishes = false;
      this.setDefaultState();
    }
  }

}
