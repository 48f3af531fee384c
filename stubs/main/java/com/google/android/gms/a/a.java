// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.android.gms.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lifecycle delegate that b forwards to.
 */
public interface a {

	void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState);

	void onCreate(Bundle savedInstanceState);

	View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroyView();

	void onDestroy();

	void onSaveInstanceState(Bundle outState);

	void onLowMemory();
}
