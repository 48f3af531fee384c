/*
 * GUI item that adds a text caption to the bounds, visibility and click handling it inherits from
 * GuiItem.
 */
package app.fenleria.shootgame.model.guigame;

public class Button extends GuiItem {

	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
