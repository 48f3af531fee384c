/*
 * Static GUI image showing the citizen falling animation's frame at 0.4 seconds, chosen once
 * during construction.
 */
package app.fenleria.shootgame.view.guigame;

import app.fenleria.shootgame.assets.Assets;

public class ImageCitizen1Falling3View extends GuiItemView {
    
    public ImageCitizen1Falling3View() {
        super();
        
        this.texture = Assets.instance.citizen.fallingAnimation.getKeyFrame(0.4f);
    }    
}
