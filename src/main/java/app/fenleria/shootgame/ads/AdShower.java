/*
 * Lets the activity show ads without depending on AdManager directly.
 */
package app.fenleria.shootgame.ads;

public interface AdShower {
	public void showAd();
}
