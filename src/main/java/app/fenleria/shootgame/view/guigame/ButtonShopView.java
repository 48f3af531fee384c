/*
 * Button view using the plain button and button_pressed skin regions with no icon, so only its
 * label sits over it.
 */
package app.fenleria.shootgame.view.guigame;

public class ButtonShopView extends ButtonView{
        
    public ButtonShopView() {
        super();
        
	this.buttonUpTexture = uiSkin.getRegion("button");
        this.buttonDownTexture = uiSkin.getRegion("button_pressed");
        this.texture = buttonUpTexture;
    }        
        
}
