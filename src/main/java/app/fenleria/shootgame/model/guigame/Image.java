/*
 * Plain GuiItem with nothing added; pictures are told apart only by id.
 */
package app.fenleria.shootgame.model.guigame;

public class Image extends GuiItem {

	public Image() {
		
	}
}
