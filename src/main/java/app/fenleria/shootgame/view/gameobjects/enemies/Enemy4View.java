/*
 * Uses the fourth enemy's flying animation as its moving animation. Falling plays that enemy's
 * falling sound. The constructor loads the first flying frame.
 */
package app.fenleria.shootgame.view.gameobjects.enemies;

import app.fenleria.shootgame.assets.Assets;

public class Enemy4View extends EnemyView {

  public Enemy4View() {
    this.animationMoving = Assets.instance.enemy4.flying;
    this.animationFalling = Assets.instance.enemy4.falling;
    this.selectedAnimation = this.animationMoving;
    setCurrentFrame(0);
  }

  @Override
  public void setFalling() {
    super.setFalling();
    this.enemySound.playEnemy4FallingSound();
  }

}
