/*
 * A civilian that walks and falls like the first enemy and plays its falling sound. When the
 * falling animation ends, the level fails with reason citizen_shot instead of the enemy being
 * removed.
 */
package app.fenleria.shootgame.view.gameobjects.enemies;

import app.fenleria.shootgame.assets.Assets;

public class EnemyCitizenView extends EnemyView {

  public EnemyCitizenView() {
    this.animationMoving = Assets.instance.citizen.walkingAnimation;
    this.animationFalling = Assets.instance.citizen.fallingAnimation;
    this.selectedAnimation = this.animationMoving;
    setCurrentFrame(0);
  }

  @Override
  protected void deleteEnemy() {
    this.worldRenderer.getLevelListener().setLevelFailed("citizen_shot");
  }

  @Override
  public void setFalling() {
    super.setFalling();
    this.enemySound.playEnemy1FallingSound();
  }

}
