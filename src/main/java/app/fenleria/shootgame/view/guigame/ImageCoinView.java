/*
 * Static GUI image showing the coin texture from the UI assets.
 */
package app.fenleria.shootgame.view.guigame;

import app.fenleria.shootgame.assets.Assets;

public class ImageCoinView extends GuiItemView {
    
    public ImageCoinView() {
        super();
        
        this.texture = Assets.instance.uiTextures.coin;
    }    
}
