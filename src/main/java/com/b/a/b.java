package com.b.a;

/** Drawable resources of the more-apps screen. */
public final class b {
	public static final int a = com.moreapps.library.R.drawable.actionbar_background;
}
