package com.b.a;

/** View ids of the more-apps screen. */
public final class c {
	public static final int a = com.moreapps.library.R.id.iv_app_icon;
	public static final int b = com.moreapps.library.R.id.listview;
	public static final int c = com.moreapps.library.R.id.progressbar;
	public static final int d = com.moreapps.library.R.id.tv_app_developer;
	public static final int e = com.moreapps.library.R.id.tv_app_name;
	public static final int f = com.moreapps.library.R.id.view_no_internet;
}
