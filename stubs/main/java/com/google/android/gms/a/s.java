// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.android.gms.a;

/**
 * Told when the delegate has been created.
 */
public interface s<T extends a> {

	void a(T delegate);
}
