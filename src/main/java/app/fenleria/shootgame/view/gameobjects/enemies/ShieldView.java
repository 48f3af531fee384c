package app.fenleria.shootgame.view.gameobjects.enemies;

import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.view.gameobjects.View;

/**
 * Draws the shield texture through the base render and changes nothing per frame.
 */
public class ShieldView extends View {

  public ShieldView() {
    super();
    this.texture = Assets.instance.shield.shield;
  }

  @Override
  public void update(float deltaTime) {    
  }

}
