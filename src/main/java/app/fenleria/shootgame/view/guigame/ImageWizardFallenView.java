/*
 * Static GUI image showing the wizard's fallen region from the loaded assets.
 */
package app.fenleria.shootgame.view.guigame;

import app.fenleria.shootgame.assets.Assets;

public class ImageWizardFallenView extends GuiItemView {
    
    public ImageWizardFallenView() {
        super();
        
        this.texture = Assets.instance.wizard.fallenRegion;
    }    
}
