/*
 * Static GUI image showing the wall region from the wall assets.
 */
package app.fenleria.shootgame.view.guigame;

import app.fenleria.shootgame.assets.Assets;

public class ImageWallView extends GuiItemView {
    
    public ImageWallView() {
        super();
        
        this.texture = Assets.instance.wall.wall;
    }
}
