package app.fenleria.shootgame.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;

final class ButtonClickDialog extends Dialog {

	final ShopItemInfoDialog owner;

	ButtonClickDialog(final ShopItemInfoDialog owner,
			final String title, final WindowStyle windowStyle) {
		super(title, windowStyle);
		this.owner = owner;
	}

	/**
	 * Ignores object: every result, whatever its value, plays the same click through the owner's
	 * UI sounds.
	 */
	@Override
	protected final void result(Object object) {
		owner.uiSounds.playButtonClick();
	}
}
