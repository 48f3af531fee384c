/*
 * Runnable that shows an ad through the activity's ad manager, skipping it when none exists.
 */
package app.fenleria.shootgame;

final class ShowAdTask implements Runnable {
	final MainActivity activity;

	ShowAdTask(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void run() {
		if (activity.adManager != null) {
			activity.adManager.showAd();
		}
	}
}
