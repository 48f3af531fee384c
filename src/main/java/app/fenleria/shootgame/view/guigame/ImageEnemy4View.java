/*
 * Static GUI image showing the first flying frame of the enemy4 assets.
 */
package app.fenleria.shootgame.view.guigame;

import app.fenleria.shootgame.assets.Assets;

public class ImageEnemy4View extends GuiItemView {

    public ImageEnemy4View() {
        super();
        
        this.texture = Assets.instance.enemy4.flying.getKeyFrame(0);
    }    
}
