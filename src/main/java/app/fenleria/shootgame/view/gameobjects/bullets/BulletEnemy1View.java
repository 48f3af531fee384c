/*
 * Enemy bullet view that uses the same texture name and the same firing sound as the first player
 * bullet. Only shoot has behaviour; explode and update are empty.
 */
package app.fenleria.shootgame.view.gameobjects.bullets;

import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.sound.BulletSoundPlayer;
import app.fenleria.shootgame.sound.BulletSounds;

public class BulletEnemy1View extends BulletView {
  
  private final String BULLET1 = "bullet1";
  private BulletSounds bulletSound;

  public BulletEnemy1View() {
    super();
    this.bulletSound = new BulletSoundPlayer();
    // The texture is looked up by the same name as the first player bullet, so both look
    // identical.
    this.texture = Assets.instance.textures.getTextureByName(BULLET1);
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
