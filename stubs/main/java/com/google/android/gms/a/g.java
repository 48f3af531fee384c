// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.android.gms.a;

import android.content.Context;
import android.view.View;

/**
 * Fix-it button of the error view. The stand-in Play services have nothing to fix, so a click
 * does nothing.
 */
final class g implements View.OnClickListener {

	g(Context context, int errorCode) {
	}

	@Override
	public void onClick(View view) {
	}
}
