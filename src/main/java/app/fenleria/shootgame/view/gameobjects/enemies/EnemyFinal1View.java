/*
 * Final enemy that reuses the attack and stop flow from its parent, swaps in its own animations,
 * and draws a life bar behind itself. The bar is a red background with a yellow fill whose height
 * shrinks in proportion to remaining life. The starting life is captured on the first update. Once
 * it starts falling, the view waits eight times the falling animation's length before the level is
 * marked passed.
 */
package app.fenleria.shootgame.view.gameobjects.enemies;

import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.assets.GameConstants;
import app.fenleria.shootgame.model.gameobjects.enemies.EnemyFinal1;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class EnemyFinal1View extends Enemy5View {

  private float initLife;
  private float redBarHeight, redBarWidth;
  private float yellowBarInitHeight, yellowBarHeight, yellowBarWidth;
  private float xYellowBar, xRedBar;
  private float yYellowBar, yRedBar;
  private TextureRegion redBar;
  private TextureRegion yellowBar;

  public EnemyFinal1View() {
    // The parent constructor selects the fifth enemy's animations. Those are replaced below, and
    // setCurrentFrame(0) then loads the final enemy's first walking frame, since adding zero
    // leaves stateTime at 0.
    super();
    this.animationMoving = Assets.instance.finalEnemy.walkingAnimation;
    this.animationFalling = Assets.instance.finalEnemy.fallingAnimation;
    this.animationAttacking = Assets.instance.finalEnemy.attackingAnimation;
    this.animationStopped = Assets.instance.finalEnemy.stoppedAnimation;
    this.redBar = Assets.instance.uiTextures.skin.getRegion("red_bar");
    this.yellowBar = Assets.instance.uiTextures.skin.getRegion("yellow_bar");
    this.selectedAnimation = this.animationMoving;
    setCurrentFrame(0);
    // This must come after redBar is fetched, because the bar width is derived from its region
    // size.
    setLifeBarSizes();
  }

  private void renderLifeBar(SpriteBatch batch, float deltaTime) {
    // The bars use fixed world coordinates set once in setLifeBarSizes, so they do not follow the
    // enemy.
    batch.draw(this.redBar,
      this.xRedBar, this.yRedBar,
      this.redBarWidth, this.redBarHeight);
    batch.draw(this.yellowBar,
      this.xYellowBar, this.yYellowBar,
      this.yellowBarWidth, this.yellowBarHeight);
  }

  private void setLifeBarSizes() {
    this.redBarHeight = 2.857143f;
    // Width keeps the red region's aspect ratio. For a 20×100 region, width = 20 × 2.857143 / 100
    // ≈ 0.571.
    this.redBarWidth = (this.redBar.getRegionWidth() * this.redBarHeight) / this.redBar.getRegionHeight();
    // The inset is 1% of the height, about 0.0286, so the yellow fill is about 2.8 tall and sits
    // inside the red frame on every side.
    float yellowBarOffset = this.redBarHeight * 0.01f;
    this.yellowBarHeight = this.redBarHeight - yellowBarOffset * 2f;
    this.yellowBarInitHeight = this.yellowBarHeight;
    this.yellowBarWidth = this.redBarWidth - yellowBarOffset * 2f;
    // The red bar is centred vertically on y = 0, and its left edge sits 0.2 in from minus half
    // the player width.
    this.xRedBar = -GameConstants.PLAYER_WIDTH / 2f + 0.2f;
    this.yRedBar = -this.redBarHeight / 2f;
    this.yYellowBar = this.yRedBar + yellowBarOffset;
    this.xYellowBar = xRedBar + yellowBarOffset;
  }

  private void updateYellowBar() {
    // Only the height scales, and it is drawn upward from a fixed bottom edge. With initLife 100
    // and life 25, the height becomes 0.25 × yellowBarInitHeight.
    this.yellowBarHeight = (((EnemyFinal1) this.gameObject).getLife() * this.yellowBarInitHeight) / this.initLife;
  }

  @Override
  protected boolean checkAnimationDuration() {
    float animationDuration = this.selectedAnimation.getAnimationDuration();
    // Only while falling is the threshold multiplied by 8. Since both update flags use this check,
    // a default-state fallback pending during the fall also waits the longer time.
    animationDuration = (this.deleteViewWhenFinishAnimation) ? animationDuration * 8f : animationDuration;
    return stateTime > animationDuration;
  }

  @Override
  protected void deleteEnemy() {
    // Ending the fall passes the level instead of removing the enemy.
    this.worldRenderer.getLevelListener().setLevelPassed();
  }

  @Override
  public void render(SpriteBatch batch, float deltaTime) {
    // The bar is drawn first, so the enemy sprite is drawn over it.
    renderLifeBar(batch, deltaTime);
    super.render(batch, deltaTime);
  }

  @Override
  public void setFalling() {
    super.setFalling();
    this.enemySound.playEnemy2FallingSound();
  }

  @Override
  public void update(float deltaTime) {
    // Zero means the starting life has not been captured yet, so the life at the first update
    // becomes the 100% reference.
    if (initLife == 0f) {
      this.initLife = ((EnemyFinal1) this.gameObject).getLife();
    }
    super.update(deltaTime);
    // This runs after super.update so the bar reflects the life value at the end of this frame.
    updateYellowBar();
  }

}
