/*
 * Gson type token whose getType() yields Collection<App>, so the client can deserialize a JSON
 * array into app objects.
 */
package app.fenleria.moreapps.services;

import app.fenleria.moreapps.domain.App;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

/**
 * Type token for deserializing the apps list.
 */
@SuppressWarnings("serial")
class AppListTypeToken extends TypeToken<Collection<App>> {

	final WebClient webClient;

	AppListTypeToken(WebClient webClient) {
		super();
		this.webClient = webClient;
	}

}
