/*
 * Forwards lifecycle callbacks of a host component to a delegate of type T once one is set. Until
 * then, starting callbacks are queued as actions, their saved-state bundles are merged into
 * savedState, and the subclass's a(s) is asked to load the delegate using delegateListener. Ending
 * callbacks instead trim the queue by state. onCreateView always returns a wrapper FrameLayout,
 * which gets an availability error UI while no delegate exists.
 */
package com.google.android.gms.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

public abstract class b<T extends a> {
    /**
     * Passed to a(s) each time an action is queued.
     */
    private final s<T> delegateListener = new c<>(this);
    /**
     * Null until set; every callback checks it to choose between forwarding and queuing or
     * trimming.
     */
    T delegate;
    /**
     * Created lazily on the first queued action and kept in call order, so the tail holds the
     * latest states.
     */
    LinkedList<j> pendingActions;
    /**
     * Saved state collected before the delegate exists, handed back by onSaveInstanceState in that
     * case.
     */
    Bundle savedState;

    // Drops queued actions whose state is at or beyond the given one.
    private void cancelPendingActions(int delegateState) {
        // Only trims from the tail and stops at the first lower state, e.g. queued states [1, 2,
        // 5] with a limit of 4 leave [1, 2].
        while (!this.pendingActions.isEmpty() && this.pendingActions.getLast().getState() >= delegateState) {
            this.pendingActions.removeLast();
        }
    }

    // Runs the action right away once the delegate exists, otherwise queues it and requests the delegate.
    private void runOrQueue(Bundle savedInstanceState, j action) {
        if (this.delegate != null) {
            action.b(this.delegate);
            return;
        }
        if (this.pendingActions == null) {
            this.pendingActions = new LinkedList<>();
        }
        this.pendingActions.add(action);
        // The first bundle is cloned and later ones are merged over it, so a repeated key takes
        // the newest value.
        if (savedInstanceState != null) {
            if (this.savedState == null) {
                this.savedState = (Bundle) savedInstanceState.clone();
            } else {
                this.savedState.putAll(savedInstanceState);
            }
        }
        // Requested again on every queued action, not just the first.
        a(this.delegateListener);
    }

    /**
     * Builds a vertical layout with a title and, only when the second string is non-null, a button
     * whose click handler gets the context and the availability code.
     */
    public static void b(FrameLayout wrappedView) {
        Context context = wrappedView.getContext();
        int errorCode = com.google.android.gms.common.g.isGooglePlayServicesAvailable(context);
        String errorTitle = com.google.android.gms.common.g.d(context, errorCode);
        String errorText = com.google.android.gms.common.g.e(context, errorCode);
        LinearLayout container = new LinearLayout(wrappedView.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        wrappedView.addView(container);
        TextView titleText = new TextView(wrappedView.getContext());
        titleText.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleText.setText(errorTitle);
        container.addView(titleText);
        if (errorText != null) {
            Button fixItButton = new Button(context);
            fixItButton.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            fixItButton.setText(errorText);
            container.addView(fixItButton);
            fixItButton.setOnClickListener(new g(context, errorCode));
        }
    }

    /**
     * Subclass hook that receives delegateListener whenever an action is queued while no delegate
     * exists.
     */
    protected abstract void a(s<T> delegateLoader);

    /**
     * Default placeholder for onCreateView; overriding changes what shows while the delegate is
     * missing.
     */
    protected void a(FrameLayout wrappedView) {
        b(wrappedView);
    }

    /**
     * Returns null until a delegate has been set.
     */
    public T gC() {
        return this.delegate;
    }

    public void onCreate(Bundle savedInstanceState) {
        runOrQueue(savedInstanceState, new e(this, savedInstanceState));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout wrappedView = new FrameLayout(inflater.getContext());
        runOrQueue(savedInstanceState, new f(this, wrappedView, inflater, container, savedInstanceState));
        // Checked after runOrQueue, so the placeholder is added only if the load request left the
        // delegate null.
        if (this.delegate == null) {
            a(wrappedView);
        }
        return wrappedView;
    }

    public void onDestroy() {
        if (this.delegate != null) {
            this.delegate.onDestroy();
        } else {
            // Without a delegate, removes queued actions whose state is 1 or higher.
            cancelPendingActions(1);
        }
    }

    public void onDestroyView() {
        if (this.delegate != null) {
            this.delegate.onDestroyView();
        } else {
            // Limit 2 keeps only queued actions below the view-creation state.
            cancelPendingActions(2);
        }
    }

    public void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        runOrQueue(savedInstanceState, new d(this, activity, attrs, savedInstanceState));
    }

    /**
     * Ignored, not queued, when no delegate exists.
     */
    public void onLowMemory() {
        if (this.delegate != null) {
            this.delegate.onLowMemory();
        }
    }

    public void onPause() {
        if (this.delegate != null) {
            this.delegate.onPause();
        } else {
            // Limit 5 drops only queued actions at the paused-relevant state or later.
            cancelPendingActions(5);
        }
    }

    public void onResume() {
        runOrQueue(null, new i(this));
    }

    public void onSaveInstanceState(Bundle outState) {
        if (this.delegate != null) {
            this.delegate.onSaveInstanceState(outState);
        } else if (this.savedState != null) {
            outState.putAll(this.savedState);
        }
    }

    public void onStart() {
        runOrQueue(null, new h(this));
    }

    public void onStop() {
        if (this.delegate != null) {
            this.delegate.onStop();
        } else {
            // Limit 4 is lower than onPause's 5, so stopping also drops whatever a pause would.
            cancelPendingActions(4);
        }
    }
}
