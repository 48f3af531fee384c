// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A plain ad service: loadAd loads at once and reports onAdLoaded; show on a loaded ad counts as
 * shown and reports onAdClosed. Tests read loadCount and showCount.
 */
public final class InterstitialAd {

	public static int loadCount;
	public static int showCount;

	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * No ad unit ID is required here, whereas the library throws IllegalStateException when loadAd
	 * runs before setAdUnitId.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
		loadCount++;
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		showCount++;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
