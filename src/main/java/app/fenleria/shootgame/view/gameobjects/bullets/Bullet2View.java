/*
 * Draws the texture registered under its own name in the shared texture store. shoot plays the
 * second bullet sound. explode and update do nothing.
 */
package app.fenleria.shootgame.view.gameobjects.bullets;

import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.sound.BulletSoundPlayer;
import app.fenleria.shootgame.sound.BulletSounds;

public class Bullet2View extends BulletView {
  
  private final String BULLET2 = "bullet2";
  private BulletSounds bulletSound;

  public Bullet2View() {
    super();
    // The sound player and the texture are set independently of each other, so their order here
    // does not matter.
    this.bulletSound = new BulletSoundPlayer();
    this.texture = Assets.instance.textures.getTextureByName(BULLET2);
  }
  
  @Override
  public void explode() {
    
  }

  @Override
  public void shoot() {
    this.bulletSound.playBullet2Sound();
  }

  @Override
  public void update(float deltaTime) {
    
  }

}
