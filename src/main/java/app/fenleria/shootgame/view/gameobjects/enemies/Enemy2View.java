/*
 * Uses the second enemy's walking and falling animations. Falling also plays that enemy's falling
 * sound. The constructor loads the first walking frame so it can be drawn at once.
 */
package app.fenleria.shootgame.view.gameobjects.enemies;

import app.fenleria.shootgame.assets.Assets;

public class Enemy2View extends EnemyView {

  public Enemy2View() {
    this.animationMoving = Assets.instance.enemy2.walking;
    this.animationFalling = Assets.instance.enemy2.falling;
    this.selectedAnimation = this.animationMoving;
    setCurrentFrame(0);
  }

  @Override
  public void setFalling() {
    super.setFalling();
    this.enemySound.playEnemy2FallingSound();
  }

}
