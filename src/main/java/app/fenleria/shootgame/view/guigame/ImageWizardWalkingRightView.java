/*
 * Static GUI image showing the first frame of the wizard's walking-right animation, chosen once.
 */
package app.fenleria.shootgame.view.guigame;

import app.fenleria.shootgame.assets.Assets;

public class ImageWizardWalkingRightView extends GuiItemView {
    
    public ImageWizardWalkingRightView() {
        super();
        
        this.texture = Assets.instance.wizard.walkingRightAnimation.getKeyFrame(0);
    }    
}
