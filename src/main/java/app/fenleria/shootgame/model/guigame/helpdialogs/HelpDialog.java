/*
 * Base for the modal help windows. It keeps the level listener and, from its constructor, sizes
 * the window, centres it at y 400 in the viewport, and then asks the subclass to add its label and
 * image.
 */
package app.fenleria.shootgame.model.guigame.helpdialogs;

import app.fenleria.shootgame.assets.GameConstants;
import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.guigame.Window;

public abstract class HelpDialog extends Window {
	protected LevelListener levelListener;

	public HelpDialog(LevelListener levelListener){
		this.levelListener = levelListener;
		// init runs here, before any subclass constructor body or field initializer. Overrides
		// must therefore only use state that is already set.
		init();
	}

	protected void init(){
		setSize(363.63635f, 266.66666f);
		// This centres horizontally in the viewport, with the vertical centre fixed at 400.
		setPosition(GameConstants.VIEWPORT_WIDTH / 2.0f - getWidth()/2, 400.0f - getHeight() / 2);
		setLabel();
		setImage();
	}

	protected abstract void setImage();

	protected abstract void setLabel();
}
