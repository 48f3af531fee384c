package com.b.a;

/** Layouts of the more-apps screen. */
public final class d {
	public static final int a = com.moreapps.library.R.layout.activity_more_apps;
	public static final int b = com.moreapps.library.R.layout.list_item_more_apps;
}
