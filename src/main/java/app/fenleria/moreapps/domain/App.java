/*
 * Read-only holder for one listed app. With no setters, each field keeps the value deserialization
 * gave it, or null when the JSON lacks that key.
 */
package app.fenleria.moreapps.domain;

/**
 * One entry of the apps list; Gson fills the fields by name from the JSON.
 */
public class App {

	private String appName;
	private String developer;
	private String packageName;
	private String iconUrl;

	public String getAppName() {
		return appName;
	}

	public String getDeveloper() {
		return developer;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getIconUrl() {
		return iconUrl;
	}
}
