// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.android.gms.common;

import android.content.Context;

/**
 * Texts for the error view: a title, and no fix-it button text, as there is nothing to fix.
 */
public final class g extends GooglePlayServicesUtil {

	public static String d(Context context, int errorCode) {
		return "Google Play services status " + errorCode;
	}

	public static String e(Context context, int errorCode) {
		return null;
	}
}
