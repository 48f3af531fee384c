// Stand-in for Google Play services / Mobile Ads, written for this project.
package com.google.android.gms.a;

/**
 * Keeps the new delegate in b and replays b's queued calls on it.
 */
final class c<T extends a> implements s<T> {

	private final b<T> owner;

	c(b<T> owner) {
		this.owner = owner;
	}

	@Override
	public void a(T delegate) {
		owner.delegate = delegate;
		for (j action : owner.pendingActions) {
			action.b(delegate);
		}
		owner.pendingActions.clear();
		owner.savedState = null;
	}
}
