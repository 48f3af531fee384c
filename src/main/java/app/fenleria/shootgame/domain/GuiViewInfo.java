/*
 * Read-only pair of a GUI item id and a view class name. With no setters, both come from
 * deserialization alone, and an absent key leaves the field null.
 */
package app.fenleria.shootgame.domain;

/**
 * Maps a GUI item id to the view class drawing it; read by Gson from gamegui/guiViewInfo.json.
 */
public class GuiViewInfo {

	private String id;

	private String viewClassName;

	public String getId() {
		return id;
	}

	public String getViewClassName() {
		return viewClassName;
	}
}
