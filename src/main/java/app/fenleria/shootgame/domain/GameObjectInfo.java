/*
 * Plain bean describing one kind of game object: a name, the class names of its model and view as
 * strings, and an array of fixture strings. It holds no logic, and each field stays null until its
 * setter runs.
 */
package app.fenleria.shootgame.domain;

public class GameObjectInfo {

	private String name;

	private String modelClassName;

	private String viewClassName;

	private String[] fixtures;

	public String[] getFixtures() {
		return fixtures;
	}

	public String getModelClassName() {
		return modelClassName;
	}

	public String getName() {
		return name;
	}

	public String getViewClassName() {
		return viewClassName;
	}

	public void setFixtures(final String[] fixtures) {
		this.fixtures = fixtures;
	}

	public void setModelClassName(final String modelClassName) {
		this.modelClassName = modelClassName;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setViewClassName(final String viewClassName) {
		this.viewClassName = viewClassName;
	}
}
