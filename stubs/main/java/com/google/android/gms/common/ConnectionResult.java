// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.android.gms.common;

public final class ConnectionResult {

	public static final int SUCCESS = 0;
}
