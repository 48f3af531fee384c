/*
 * Base for dialogs that share the UI skin, the click sounds and the Strings lookup. Subclasses
 * must assign dialog in their constructor, because show uses it directly.
 */
package app.fenleria.shootgame.dialog;

import app.fenleria.shootgame.assets.Strings;
import app.fenleria.shootgame.sound.UiSounds;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.Stage;

public abstract class BaseDialog {

	protected Skin skin;
	protected UiSounds uiSounds;
	protected Dialog dialog;

	public BaseDialog(final Skin skin, final UiSounds uiSounds) {
		this.skin = skin;
        this.uiSounds = uiSounds;
    }

	protected final String getString(final String key) {
		return Strings.instance.getString(key);
	}

	/**
	 * Invalidating and laying out first makes the dialog measure content added after construction
	 * before show places it on the stage.
	 */
	public void show(final Stage stage) {
		dialog.invalidateHierarchy();
		dialog.invalidate();
		dialog.layout();

		dialog.show(stage);
	}

}
