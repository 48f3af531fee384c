// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.android.gms.common;

import android.content.Context;

/**
 * The device's Play services: always available.
 */
public class GooglePlayServicesUtil {

	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}
}
