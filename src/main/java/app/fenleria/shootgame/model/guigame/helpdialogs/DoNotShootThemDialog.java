/*
 * A help dialog with the same layout as the bonus dialog, but with a different picture id and text
 * key. HelpDialog.init sizes it and then calls setLabel before setImage.
 */
package app.fenleria.shootgame.model.guigame.helpdialogs;

import app.fenleria.shootgame.assets.Strings;
import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.guigame.Image;
import app.fenleria.shootgame.model.guigame.Label;

public class DoNotShootThemDialog extends HelpDialog {

	public DoNotShootThemDialog(LevelListener levelListener) {
		super(levelListener);
	}

	protected void setImage(){
		Image image = new Image();
		// The picture is a quarter of the dialog width, centred horizontally, and its y is a
		// width/2.5 offset below the top.
		float w = getWidth() / 4;
		image.setSize(w, w);
		image.setPosition(getWidth()/2 - w/2, getHeight() - getWidth() /(2.5f));
		image.setId("imageCitizen1");
		addGuiItem(image);
	}

	protected void setLabel(){
		Label label = new Label();
		label.setText(Strings.instance.getString("do_not_shoot_them_dialog_label"));
		// The text box is 16 narrower than the dialog and 2/5 of its height tall, and is placed
		// with its bottom 2/5 of the way up.
		label.setSize(getWidth() - 16, getHeight()/2.5f);
		label.setY(getHeight()/ 2.5f);
		label.setId("label");
		label.setFontName("small_font");
		addGuiItem(label);
	}
}
