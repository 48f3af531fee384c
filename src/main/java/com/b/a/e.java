package com.b.a;

/** Strings of the more-apps screen. */
public final class e {
	public static final int b = com.moreapps.library.R.string.more_apps_title;
	public static final int c = com.moreapps.library.R.string.url_market;
	public static final int d = com.moreapps.library.R.string.url_market_web;
}
