// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.android.gms.a;

import android.os.Bundle;

final class e implements j {

	private final Bundle savedInstanceState;

	e(b<?> owner, Bundle savedInstanceState) {
		this.savedInstanceState = savedInstanceState;
	}

	@Override
	public int getState() {
		return 1;
	}

	@Override
	public void b(a delegate) {
		delegate.onCreate(savedInstanceState);
	}
}
