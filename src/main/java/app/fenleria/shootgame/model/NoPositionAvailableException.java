/*
 * Checked exception EnemyManager throws when all 30 random placement tries land on occupied spots;
 * it stores that manager and gives a fixed message.
 */
package app.fenleria.shootgame.model;

/**
 * Exception used by EnemyManager class
 */

class NoPositionAvailableException extends Exception {
	private static final long serialVersionUID = 1L;
	final EnemyManager enemyManager;

	NoPositionAvailableException(EnemyManager enemyManager) {
		super();
		this.enemyManager = enemyManager;
	}

	@Override
	public String getMessage() {
		return "No position available";
	}
}
