/*
 * Static GUI image showing the first frame of the citizen walking animation, chosen once.
 */
package app.fenleria.shootgame.view.guigame;

import app.fenleria.shootgame.assets.Assets;

public class ImageCitizen1View extends GuiItemView {

    public ImageCitizen1View() {
        super();
        
        this.texture = Assets.instance.citizen.walkingAnimation.getKeyFrame(0f);
    }    
}
