/*
 * Static GUI image showing the first walking frame of the enemy2 assets.
 */
package app.fenleria.shootgame.view.guigame;

import app.fenleria.shootgame.assets.Assets;

public class ImageEnemy2View extends GuiItemView {

    public ImageEnemy2View() {
        super();
        
        this.texture = Assets.instance.enemy2.walking.getKeyFrame(0);
    }    
}
