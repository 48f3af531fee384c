// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.android.gms.a;

final class i implements j {

	i(b<?> owner) {
	}

	@Override
	public int getState() {
		return 5;
	}

	@Override
	public void b(a delegate) {
		delegate.onResume();
	}
}
