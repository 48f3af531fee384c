// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.android.gms.ads;

public final class AdRequest {

	/**
	 * Only build exists here, whereas the library's Builder also adds keywords and test devices.
	 */
	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
