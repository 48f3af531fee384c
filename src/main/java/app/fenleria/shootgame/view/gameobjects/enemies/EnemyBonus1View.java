/*
 * A bonus target with no falling animation. When it is shot, setFalling publishes its points as a
 * label on the world renderer, places the label in screen space, adds the points to the score and
 * flags removal. The next update returns the enemy to the level's pool. A hit plays a coin sound
 * instead of the impact sound.
 */
package app.fenleria.shootgame.view.gameobjects.enemies;

import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.assets.GameConstants;
import app.fenleria.shootgame.sound.UiSoundPlayer;
import app.fenleria.shootgame.sound.UiSounds;

import com.badlogic.gdx.math.Vector2;

public class EnemyBonus1View extends EnemyView {

  private boolean deleteBonus = false;
  private Vector2 bonusPointsPosition;
  private UiSounds uiSound;

  public EnemyBonus1View() {
    this.animationMoving = Assets.instance.enemyBonus.walkingAnimation;
    this.selectedAnimation = this.animationMoving;
    setCurrentFrame(0);
    this.bonusPointsPosition = new Vector2();
    this.uiSound = new UiSoundPlayer();
  }
  
  // Maps world coordinates to the GUI coordinates used for the bonus points label
  private void convertToGUIPosition(float x, float y) { 
    // Worked values: y is scaled by 80 per world unit and then offset by 400, so y = 0 maps to 400
    // and y = 5 maps to 800. x is scaled by VIEWPORT_WIDTH / PLAYER_WIDTH and shifted by half the
    // viewport, so x = 0 maps to the centre.
    this.bonusPointsPosition.x = (GameConstants.VIEWPORT_WIDTH * x) / GameConstants.PLAYER_WIDTH;
    this.bonusPointsPosition.y = (800f * y) / 10f;
    this.bonusPointsPosition.x += (GameConstants.VIEWPORT_WIDTH / 2f);
    this.bonusPointsPosition.y += 400f;
  }

  private void deleteBonus() {    
    this.worldRenderer.getLevelListener().resetGameObjectFromPool(this.enemy);
    // Clearing the flag makes the pool reset happen only once.
    this.deleteBonus = false;
  }

  @Override
  public void setFalling() {
    this.worldRenderer.setBonusPoints(String.valueOf(this.enemy.getPoints()));
    convertToGUIPosition(this.enemy.getX(), this.enemy.getY());
    this.worldRenderer.setBonusPointsPosition(this.bonusPointsPosition);
    this.worldRenderer.getLevelListener().increaseScore(this.enemy.getPoints());
    // Removal is deferred to update rather than done here.
    this.deleteBonus = true;
  }

  @Override
  public void setHit() {
    this.uiSound.playCoinSound();
  }

  @Override
  public void update(float deltaTime) {
    super.update(deltaTime);
    // The animation still advances in super.update before the pooled enemy is reset.
    if (this.deleteBonus) {
      deleteBonus();
    }
  }

}
