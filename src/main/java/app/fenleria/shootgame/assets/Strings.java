/*
 * Loads the UI text for the device language once, from a JSON object of string keys and values,
 * and serves lookups by key through the shared instance.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.google.gson.Gson;

import java.util.Locale;
import java.util.Map;

public final class Strings {
	/**
	 * Built when the class first loads, so Gdx.files must already be set up by then.
	 */
	public static Strings instance = new Strings();

	private final String stringsDirectory = "res/strings";
	private final String stringsFileName = "strings.json";
	private final String defaultLocale = "en";

	private Map<String, String> strings;

	public Strings() {
		// create map from json
		final String language =
				Locale.getDefault().toString().split("_")[0];

		// Only the language part of the default locale is used: for en_US the split gives en, so
		// the file read is res/strings/en/strings.json.
		this.loadStrings(language);
	}

	/**
	 * Reads res/strings/<language>/strings.json; when GdxRuntimeException is thrown, switches to en and tries again.
	 */
	private void loadStrings(String language) {
		while (true) {
			try {
				final String json = Gdx.files
						.internal(
								this.stringsDirectory + "/" + language + "/"
										+ this.stringsFileName).readString();

				final Gson gson = new Gson();
				// The map is replaced as a whole; only a successful read and parse reaches the
				// return.
				this.strings =
						gson.fromJson(json, new StringMapType(this).getType());
				return;
			} catch (final GdxRuntimeException ex) {
				// fall back to the default locale and retry
				language = this.defaultLocale;
			}
		}
	}

	/**
	 * Returns null for a key that the loaded file does not contain.
	 */
	public final String getString(final String key) {
		return this.strings.get(key);
	}

}
