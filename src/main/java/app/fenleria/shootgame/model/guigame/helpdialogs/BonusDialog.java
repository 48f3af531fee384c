/*
 * A help dialog that shows one square picture above a localized text. The HelpDialog constructor
 * sizes the window at 363.63635 by 266.66666 and then calls setLabel before setImage.
 */
package app.fenleria.shootgame.model.guigame.helpdialogs;

import app.fenleria.shootgame.assets.Strings;
import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.guigame.Image;
import app.fenleria.shootgame.model.guigame.Label;

public class BonusDialog extends HelpDialog {

	public BonusDialog(LevelListener levelListener) {
		super(levelListener);
	}

	protected void setImage(){
		Image image = new Image();
		// The image is a quarter of the dialog width and is centred horizontally. With width
		// 363.63635, w is about 90.9 and x is about 136.4. Its y is getWidth()/2.5 (about 145.5)
		// below the top edge, giving about 121.2.
		float w = getWidth() / 4;
		image.setSize(w, w);
		image.setPosition(getWidth()/2 - w/2, getHeight() - getWidth() /(2.5f));
		image.setId("imageEnemyBonus1");
		addGuiItem(image);
	}

	protected void setLabel(){
		Label label = new Label();
		label.setText(Strings.instance.getString("bonus_dialog_label"));
		// The label is 16 narrower than the dialog and two fifths of its height, and its bottom
		// sits at two fifths of the height.
		label.setSize(getWidth() - 16, getHeight()/2.5f);
		label.setY(getHeight()/ 2.5f);
		label.setId("label");
		label.setFontName("small_font");
		addGuiItem(label);
	}
}
