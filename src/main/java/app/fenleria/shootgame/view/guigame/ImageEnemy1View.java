/*
 * Static GUI image showing the first walking frame of the enemy1 assets.
 */
package app.fenleria.shootgame.view.guigame;

import app.fenleria.shootgame.assets.Assets;

public class ImageEnemy1View extends GuiItemView {

    public ImageEnemy1View() {
        super();
        
        this.texture = Assets.instance.enemy1.walking.getKeyFrame(0);
    }    
}
