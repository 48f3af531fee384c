/*
 * Draws the texture looked up by name from the shared texture store. shoot plays the first bullet
 * sound. explode and update do nothing.
 */
package app.fenleria.shootgame.view.gameobjects.bullets;

import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.sound.BulletSoundPlayer;
import app.fenleria.shootgame.sound.BulletSounds;

public class Bullet1View extends BulletView {
  
  private final String BULLET1 = "bullet1";
  private BulletSounds bulletSound;

  public Bullet1View() {
    super();
    // The lookup is by name string, so the name must match an entry in the texture store.
    this.texture = Assets.instance.textures.getTextureByName(BULLET1);
    this.bulletSound = new BulletSoundPlayer();
  }
  
  @Override
  public void explode() {
    
  }

  @Override
  public void shoot() {
    this.bulletSound.playBullet1Sound();
  }

  @Override
  public void update(float deltaTime) {
    
  }

}
