/*
 * Builds a modal info dialog for one shop item, showing its image, a yellow text block with its
 * stats and price, and one cancel button. Every button press and bound key ends in
 * ButtonClickDialog.result, which plays the click sound before the dialog hides. Display goes
 * through BaseDialog.show.
 */
package app.fenleria.shootgame.dialog;

import app.fenleria.shootgame.sound.UiSounds;
import app.fenleria.shootgame.domain.ShopItem;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

public final class ShopItemInfoDialog extends BaseDialog {

	private ShopItem item;

	public ShopItemInfoDialog(final Skin skin, final UiSounds uiSounds,
                              final ShopItem item) {
		super(skin, uiSounds);
		this.item = item;

		dialog = new ButtonClickDialog(this, "",
				skin.get("dialog_background", WindowStyle.class));

        dialog.center();

		final Table contentTable = dialog.getContentTable();
		// The item name doubles as a drawable name, so the UI atlas needs a region with exactly
		// that name or the skin throws.
		final Image itemImage = new Image(skin.getDrawable(this.item
				.getName()));
		contentTable.add(itemImage).width(80).height(80).row();

		String itemInfo = "";
		// Only items whose name contains "weapon" get damage and speed lines; every item then gets
		// amount and price, one value per line.
		if (this.item.getName().contains("weapon")) {
			itemInfo += getString("damage") + " " + this.item.getDamage() + "\n"
                    + getString("speed") + " " + this.item.getSpeed() + "\n";
		}

		// The price line has no trailing newline, so the label does not end with an empty line.
		itemInfo += getString("amount")
                + " " + this.item.getAmount() + "\n" + getString("price")
                + " " + this.item.getPrice();

		final Label label = new Label(itemInfo,
				skin.get("default_label_style", LabelStyle.class));
		label.setAlignment(Align.left);
		// Scaling the default label font to 0.8 keeps the text smaller than the button captions
		// that use the same font.
		label.setFontScale(0.8f);
		label.setColor(skin.getColor("yellow"));
		contentTable.add(label).row();
		contentTable.pad(8);

		final Table buttonTable = dialog.getButtonTable();
		// Dialog buttons default to 64 by 64.
		buttonTable.defaults().height(64);
		buttonTable.defaults().width(64);
		buttonTable.padBottom(8);
		dialog.pad(8);

		// enter confirms, escape cancels
		dialog.key(Keys.ENTER, true).key(Keys.ESCAPE, false);

		// Uses the small text button backgrounds but shows a 48 by 48 icon instead of text.
		final Button cancelButton = new Button(
				skin.get("small", TextButtonStyle.class));
		cancelButton.add(new Image(skin.getDrawable("ic_cancel")))
				.size(48);

		// Its result object is true, the same value Enter sends; ButtonClickDialog ignores the
		// value, and the dialog hides after any result.
		dialog.button(cancelButton, true);
	}

}
