/*
 * A TypeToken subclass whose getType() yields Map<String, String>, which Strings hands to Gson.
 */
package app.fenleria.shootgame.assets;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class StringMapType extends TypeToken<Map<String, String>> {
	final Strings owner;

	StringMapType(final Strings owner) {
		super();
		this.owner = owner;
	}
}
