/*
 * Leaves render and update empty, so the object exists but is never drawn.
 */
package app.fenleria.shootgame.view.gameobjects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TransparentItemView extends View {

  @Override
  public void render(SpriteBatch batch, float deltaTime) {

  }

  @Override
  public void update(float deltaTime) {

  }

}
