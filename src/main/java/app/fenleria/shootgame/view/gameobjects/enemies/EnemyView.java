/*
 * Drives enemy views. Each update advances the selected animation unless the level is paused, then
 * acts on two one-shot flags. When the falling animation ends, deleteEnemy hands the enemy to the
 * level listener; when an animation flagged by a subclass ends, setDefaultState runs. Subclasses
 * supply their animations in their constructors and may override the attack, stop, fall,
 * default-state and delete hooks. setGameObject and setWorldRenderer must be called before update.
 */
package app.fenleria.shootgame.view.gameobjects.enemies;

import app.fenleria.shootgame.sound.EnemySoundPlayer;
import app.fenleria.shootgame.sound.EnemySounds;
import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy.EnemyState;
import app.fenleria.shootgame.view.gameobjects.View;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class EnemyView extends View {
  
  /**
   * Set by setFalling and cleared just before deleteEnemy, so deletion runs at most once per fall.
   */
  protected boolean deleteViewWhenFinishAnimation = false;
  /**
   * Set by subclasses that play an animation once, such as an attack.
   */
  protected boolean setDefaultStateWhenAnimationFinishes = false;

  protected Enemy enemy;
  protected Animation<TextureRegion> animationMoving;
  protected Animation<TextureRegion> animationFalling;
  protected Animation<TextureRegion> animationAttacking;
  protected Animation<TextureRegion> animationStopped;
  protected Animation<TextureRegion> selectedAnimation;
  /**
   * Copied from the model in setGameObject and written by subclasses that change state.
   */
  protected EnemyState currentState;
  protected EnemySounds enemySound;
  protected float stateTime;

  public EnemyView() {
    enemySound = new EnemySoundPlayer();
  }

  protected boolean checkAnimationDuration() {
    // The comparison is strict, so the callbacks fire on the first update after the duration has
    // been exceeded, not when it is reached exactly.
    return stateTime > selectedAnimation.getAnimationDuration();
  }

  protected void deleteEnemy() {
    this.worldRenderer.getLevelListener().deleteEnemy(this.enemy);
  }

  @Override
  public void render(SpriteBatch batch, float deltaTime) {
    super.render(batch, deltaTime);
  }

  protected void setAnimation(Animation<TextureRegion> animation) {
    // Resetting the time makes the new animation start from its first frame at the next
    // setCurrentFrame call.
    this.stateTime = 0f;
    this.selectedAnimation = animation;
  }

  /**
   * Does nothing by default. Subclasses with an attack animation override it.
   */
  public void setAttacking() {

  }

  protected void setCurrentFrame(float deltaTime) {
    stateTime += deltaTime;
    if (this.selectedAnimation != null) {
      this.texture = this.selectedAnimation.getKeyFrame(stateTime);
    }
  }

  protected void setDefaultState() {

  }

  public void setFalling() {
    // This replaces whatever animation is running, including an attack, and restarts the clock, so
    // the deletion timer counts from the start of the fall.
    setAnimation(this.animationFalling);
    this.deleteViewWhenFinishAnimation = true;
  }

  @Override
  public void setGameObject(AbstractGameObject gameObject) {
    super.setGameObject(gameObject);
    this.enemy = (Enemy) gameObject;
    // Throws ClassCastException if the object is not an Enemy.
    this.currentState = this.enemy.getState();
  }

  public void setHit() {
    this.enemySound.playImpact1Sound();
  }

  public void setMoving() {
    setAnimation(this.animationMoving);
  }

  public void setStopped() {

  }

  @Override
  public void update(float deltaTime) {
    boolean isPaused = this.worldRenderer.getLevelListener().isPaused();
    // While paused, stateTime is frozen, so neither flag can become newly due.
    if (!isPaused) {
      setCurrentFrame(deltaTime);
    }
    if (this.deleteViewWhenFinishAnimation && checkAnimationDuration()) {
      // The flag is cleared before the callback, so subclasses that change level state instead of
      // removing the view still trigger it only once.
      this.deleteViewWhenFinishAnimation = false;
      this.deleteEnemy();
    }
    // Both flags share one stateTime, so if both are set they can fire in the same update, with
    // deletion first.
    if (this.setDefaultStateWhenAnimationFinishes && checkAnimationDuration()) {
      this.setDefaultStateWhenAnimationFinishes = false;
      this.setDefaultState();
    }
  }

}
