// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.android.gms.ads;

/**
 * This class lacks the library's onAdOpened and onAdLeftApplication callbacks.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}
}
