/*
 * Shows the fixed wall texture through the base render and does nothing per frame.
 */
package app.fenleria.shootgame.view.gameobjects;

import app.fenleria.shootgame.assets.Assets;

public class WallView extends View {

  public WallView() {
    super();
    this.texture = Assets.instance.wall.wall;
  }

  @Override
  public void update(float deltaTime) {    
  }

}
