package app.fenleria.shootgame.view.gameobjects.bullets;

import app.fenleria.shootgame.view.gameobjects.View;

/**
 * Bullet views must implement explode and shoot on top of the base drawing.
 */
public abstract class BulletView extends View {
  
  public abstract void explode();
  
  public abstract void shoot();

}
