package app.fenleria.shootgame;

/**
 * Thrown when no last screen can be restored.
 */
public final class LastScreenException extends Exception {

	final GameApp gameApp;
	
	public LastScreenException(GameApp gameApp) {
		super();
		this.gameApp = gameApp;
	}

	/**
	 * The message is the same whichever restore step failed.
	 */
	@Override
	public final String getMessage() {
		return "No saved last screen available";
	}

}
