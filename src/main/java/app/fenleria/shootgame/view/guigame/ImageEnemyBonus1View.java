/*
 * Static GUI image showing the first walking animation frame of the enemyBonus assets.
 */
package app.fenleria.shootgame.view.guigame;

import app.fenleria.shootgame.assets.Assets;

public class ImageEnemyBonus1View extends GuiItemView {
    
    public ImageEnemyBonus1View() {
        super();
        
        this.texture = Assets.instance.enemyBonus.walkingAnimation.getKeyFrame(0);
    }    
}
