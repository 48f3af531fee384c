// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.android.gms.a;

import android.app.Activity;
import android.os.Bundle;

final class d implements j {

	private final Activity activity;
	private final Bundle attrs;
	private final Bundle savedInstanceState;

	d(b<?> owner, Activity activity, Bundle attrs, Bundle savedInstanceState) {
		this.activity = activity;
		this.attrs = attrs;
		this.savedInstanceState = savedInstanceState;
	}

	@Override
	public int getState() {
		return 0;
	}

	@Override
	public void b(a delegate) {
		delegate.onInflate(activity, attrs, savedInstanceState);
	}
}
