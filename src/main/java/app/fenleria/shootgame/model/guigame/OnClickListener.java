/*
 * Callback given the clicked GuiItem; implementers dispatch on its id.
 */
package app.fenleria.shootgame.model.guigame;

public interface OnClickListener {
	public void onClick(GuiItem item);
}
