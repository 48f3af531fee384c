// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.android.gms.a;

/**
 * A lifecycle call queued by b until the delegate exists; getState is its lifecycle state.
 */
interface j {

	int getState();

	void b(a delegate);
}
