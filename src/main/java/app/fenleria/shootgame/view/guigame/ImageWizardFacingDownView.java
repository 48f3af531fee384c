/*
 * Static GUI image showing the wizard's facing-down region from the loaded assets.
 */
package app.fenleria.shootgame.view.guigame;

import app.fenleria.shootgame.assets.Assets;

public class ImageWizardFacingDownView extends GuiItemView {
    
    public ImageWizardFacingDownView() {
        super();
        
        this.texture = Assets.instance.wizard.facingDownRegion;
    }    
    
}
