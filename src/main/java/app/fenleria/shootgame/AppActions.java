/*
 * Callbacks the game uses for sharing, rating, more apps and ads.
 */
package app.fenleria.shootgame;

public interface AppActions {

	public void shareApp();

	public void rateApp();

	public void seeMoreApps();

	public void showAd();

}
