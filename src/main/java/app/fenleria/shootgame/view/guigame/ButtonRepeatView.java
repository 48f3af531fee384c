/*
 * Button view with the small up and pressed skin regions and a repeat icon, drawn in the up state
 * at first.
 */
package app.fenleria.shootgame.view.guigame;

public class ButtonRepeatView extends ButtonView{
        
    public ButtonRepeatView() {
        super();
        
	this.buttonUpTexture = uiSkin.getRegion("button_small");
	this.buttonDownTexture = uiSkin.getRegion("button_small_pressed");
        this.icon = uiSkin.getRegion("ic_repeat");
	this.texture = buttonUpTexture;
    }        
}
