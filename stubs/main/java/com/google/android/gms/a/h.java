// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.android.gms.a;

final class h implements j {

	h(b<?> owner) {
	}

	@Override
	public int getState() {
		return 4;
	}

	@Override
	public void b(a delegate) {
		delegate.onStart();
	}
}
