/*
 * Uses the third enemy's walking and falling animations. Its first frame is picked on the first
 * update, not in the constructor.
 */
package app.fenleria.shootgame.view.gameobjects.enemies;

import app.fenleria.shootgame.assets.Assets;

public class Enemy3View extends EnemyView {

  public Enemy3View() {
    this.animationMoving = Assets.instance.enemy3.walking;
    this.animationFalling = Assets.instance.enemy3.falling;
    this.selectedAnimation = this.animationMoving;
  }

}
