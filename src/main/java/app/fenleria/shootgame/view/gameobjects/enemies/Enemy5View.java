/*
 * Adds attacking and stopped animations. An attack plays through once, then update calls
 * setDefaultState, which marks both the model and this view STOPPED and shows the stopped
 * animation.
 */
package app.fenleria.shootgame.view.gameobjects.enemies;

import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.model.gameobjects.enemies.Enemy.EnemyState;

public class Enemy5View extends EnemyView {

  public Enemy5View() {
    this.animationMoving = Assets.instance.enemy5.walkingDown;
    this.animationFalling = Assets.instance.enemy5.falling;
    this.animationAttacking = Assets.instance.enemy5.attacking;
    this.animationStopped = Assets.instance.enemy5.stopped;
    this.selectedAnimation = this.animationMoving;
    setCurrentFrame(0);
  }

  @Override
  public void setAttacking() {
    // The flag makes EnemyView.update call setDefaultState once the attack animation has finished.
    this.setDefaultStateWhenAnimationFinishes = true;
    this.setAnimation(this.animationAttacking);
  }

  @Override
  protected void setDefaultState() {
    this.enemy.setState(EnemyState.STOPPED);
    this.currentState = EnemyState.STOPPED;
    this.setAnimation(this.animationStopped);
  }

  @Override
  public void setFalling() {
    super.setFalling();
    // Reuses the second enemy's falling sound.
    this.enemySound.playEnemy2FallingSound();
  }

  @Override
  public void setStopped() {
    // Unlike the player view, this restarts the stopped animation even when it is already showing.
    this.setAnimation(this.animationStopped);
  }

}
