package app.fenleria.shootgame.dialog;

import app.fenleria.shootgame.assets.Strings;
import app.fenleria.shootgame.sound.UiSounds;

import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.f.a.b.t;
import com.badlogic.gdx.f.a.j;

public abstract class BaseDialog {

	protected t skin;
	protected UiSounds game;
	protected e dialog;

	public BaseDialog(final t skin, final UiSounds game) {
		this.skin = skin;
        this.game = game;
    }

	protected final String getString(final String key) {
		return Strings.instance.getString(key);
	}

	/**
	 * dialog is null until a subclass constructor assigns it, and layout is redone here so
	 * everything added before showing counts.
	 */
	public void show(final j stage) {
		dialog.invalidateHierarchy();
		dialog.invalidate();
		dialog.layout();

		dialog.show(stage);
	}

}
