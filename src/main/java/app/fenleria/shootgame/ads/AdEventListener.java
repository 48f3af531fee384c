/*
 * Reacts to interstitial events for its AdManager: logs load results and, on close, notifies the
 * close listener, then loads the next ad.
 */
package app.fenleria.shootgame.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class AdEventListener extends AdListener {

	final AdManager manager;

	AdEventListener(AdManager adManager) {
		super();
		this.manager = adManager;
	}

	@Override
	public final void onAdClosed() {
		super.onAdClosed();

		// The close listener is optional, so it is only called when set.
		if (manager.closeListener != null) {
			manager.closeListener.onAdClosed();
		}

		// Request a new ad so one is ready when interstitial is invoked.
		manager.requestAd();
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);

		Log.e("AdManager", "Error:" + errorCode);
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();

		Log.i("AdManager", "Add loaded");
	}

}
