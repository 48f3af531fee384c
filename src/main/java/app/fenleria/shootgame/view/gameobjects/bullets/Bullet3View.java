/*
 * Gives one bullet its look and sound. The constructor reads the texture from the shared Assets
 * instance, so Assets.instance.textures must already be set up before a view is built. Every shoot
 * call goes through the BulletSoundPlayer that each view creates for itself.
 */
package app.fenleria.shootgame.view.gameobjects.bullets;

import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.sound.BulletSoundPlayer;
import app.fenleria.shootgame.sound.BulletSounds;

/**
 * Static texture looked up by the name "bullet3". Shoot plays the bullet-3 sound, and explode and
 * update do nothing.
 */
public class Bullet3View extends BulletView {
  
  private final String BULLET3 = "bullet3";
  private BulletSounds bulletSound;

  public Bullet3View() {
    super();
    this.bulletSound = new BulletSoundPlayer();
    this.texture = Assets.instance.textures.getTextureByName(BULLET3);
  }
  
  @Override
  public void explode() {
    
  }

  @Override
  public void shoot() {
    this.bulletSound.playBullet3Sound();
  }

  @Override
  public void update(float deltaTime) {
    
  }

}
