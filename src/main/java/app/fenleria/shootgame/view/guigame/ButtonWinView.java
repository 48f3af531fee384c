/*
 * Button view with the same images as the next-level button: small up and pressed regions with the
 * next-level icon.
 */
package app.fenleria.shootgame.view.guigame;

public class ButtonWinView extends ButtonView {
        
    public ButtonWinView() {
        super();
        
	this.buttonUpTexture = uiSkin.getRegion("button_small");
	this.buttonDownTexture = uiSkin.getRegion("button_small_pressed");
        this.icon = uiSkin.getRegion("ic_next_level");
	this.texture = buttonUpTexture;
    }
	
}
