package app.fenleria.shootgame.dialog;

import com.badlogic.gdx.f.a.b.an;
import com.badlogic.gdx.f.a.b.e;

final class ButtonClickDialog extends e {

	final ShopItemInfoDialog owner;

	ButtonClickDialog(final ShopItemInfoDialog owner,
			final String title, final an windowStyle) {
		super(title, windowStyle);
		this.owner = owner;
	}

	/**
	 * Ignores object: every result, whatever its value, plays the same click through the owner's
	 * game.
	 */
	@Override
	protected final void result(Object object) {
		owner.game.playButtonClick();
	}
}
