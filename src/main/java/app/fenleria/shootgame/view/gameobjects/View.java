/*
 * Pairs a game object with a texture region and draws that region at the object's position,
 * origin, size, scale, rotation and flip. Subclasses choose the texture and implement update.
 * setGameObject and setWorldRenderer must be called before the render, update and delete paths
 * that use them.
 */
package app.fenleria.shootgame.view.gameobjects;

import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.view.WorldRenderer;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class View {
  
  protected AbstractGameObject gameObject;
  protected TextureRegion texture;
  protected WorldRenderer worldRenderer;
  
  public boolean delete() {
    return this.gameObject.deleteView();
  }
  
  public AbstractGameObject getGameObject() {
    return this.gameObject;
  }

  public boolean isActive() {
    return this.gameObject.isActive();
  }
  
  public void render(SpriteBatch batch, float deltaTime) {
    // The game object's rotation is treated as radians and converted to degrees, which
    // SpriteBatch.draw expects.
    batch.draw(this.texture.getTexture(),
        this.gameObject.getX(), this.gameObject.getY(),
        this.gameObject.getOriginX(), this.gameObject.getOriginY(),
        this.gameObject.getWidth(), this.gameObject.getHeight(),
        this.gameObject.getScaleX(), this.gameObject.getScaleY(),
        (float) Math.toDegrees(this.gameObject.getRotation()),
        this.texture.getRegionX(),
        this.texture.getRegionY(),
        this.texture.getRegionWidth(),
        this.texture.getRegionHeight(),
        this.gameObject.flipX(),
        this.gameObject.flipY());
  }

  public void setGameObject(AbstractGameObject gameObject) {
    this.gameObject = gameObject;
  }

  public void setWorldRenderer(WorldRenderer worldRenderer) {
    this.worldRenderer = worldRenderer;
  }

  public abstract void update(float deltaTime);
  
}
