/*
 * Checked exception whose message is the same fixed text every time.
 */
package app.fenleria.shootgame.assets;

public final class NoLevelAvailableException extends Exception {

	@Override
	public String getMessage() {
		return "No level available";
	}	
}
