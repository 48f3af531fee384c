// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.android.gms.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Replaces the error view in the frame with the delegate's view.
 */
final class f implements j {

	private final FrameLayout wrappedView;
	private final LayoutInflater inflater;
	private final ViewGroup container;
	private final Bundle savedInstanceState;

	f(b<?> owner, FrameLayout wrappedView, LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.wrappedView = wrappedView;
		this.inflater = inflater;
		this.container = container;
		this.savedInstanceState = savedInstanceState;
	}

	@Override
	public int getState() {
		return 2;
	}

	@Override
	public void b(a delegate) {
		wrappedView.removeAllViews();
		wrappedView.addView(delegate.onCreateView(inflater, container, savedInstanceState));
	}
}
