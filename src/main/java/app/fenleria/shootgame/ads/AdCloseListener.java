/*
 * Callback run after the user closes a shown interstitial ad.
 */
package app.fenleria.shootgame.ads;

public interface AdCloseListener {
	public void onAdClosed();
}
