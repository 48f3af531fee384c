/*
 * Button view with the small up and pressed skin regions and a play icon, drawn in the up state at
 * first.
 */
package app.fenleria.shootgame.view.guigame;

public class ButtonResumeView extends ButtonView {
		
    public ButtonResumeView() {
        super();
        
	this.buttonUpTexture = uiSkin.getRegion("button_small");
	this.buttonDownTexture = uiSkin.getRegion("button_small_pressed");
        this.icon = uiSkin.getRegion("ic_play");
	this.texture = buttonUpTexture;
    }        
        
}
