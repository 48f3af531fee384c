/*
 * Wraps one interstitial ad: loads it on creation and after each close, and shows it when ready.
 */
package app.fenleria.shootgame.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class AdManager implements AdShower {

	AdCloseListener closeListener;

	private InterstitialAd interstitialAd;

	private Context context;

	public AdManager(Context context, String adUnitId) {
		super();

		this.context = context;

		// Create the interstitial.
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(adUnitId);

		// Loading starts at construction so an ad may be ready by the first showAd call.
		requestAd();

		// Set the AdListener.
		interstitialAd.setAdListener(new AdEventListener(this));
	}

	final void requestAd() {
		AdRequest adRequest = new AdRequest.Builder().build();

		if (interstitialAd != null) {
			Log.i("AdManager", "Add requested");
			interstitialAd.loadAd(adRequest);
		}
	}

	@Override
	public void showAd() {
		// If no ad has loaded yet, nothing is shown and a new load is started instead.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			requestAd();
		}
	}

}
