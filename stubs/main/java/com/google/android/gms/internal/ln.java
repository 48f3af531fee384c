// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.android.gms.internal;

/**
 * Preconditions.
 */
public final class ln {

	public static <T> T f(T reference) {
		if (reference == null) {
			throw new NullPointerException("null reference");
		}
		return reference;
	}
}
