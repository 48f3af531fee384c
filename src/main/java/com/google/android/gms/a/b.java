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

/**
 * Forwards lifecycle calls to a delegate of type T that may not exist yet. Calls that arrive
 * before it exists are queued as j actions and replayed in order once it is created.
 */
public abstract class b<T extends a> {
    private final s<T> d_3 = new c(this);
    T a;
    LinkedList<j> c;
    Bundle b_3;

    // Drops queued actions whose state is at or beyond the given one.
    private void a(int delegateState) {
        // Only trailing entries are removed. Popping stops at the first entry with a lower state,
        // so earlier queued actions stay queued.
        while (!this.c.isEmpty() && this.c.getLast().getState() >= delegateState) {
            this.c.removeLast();
        }
    }

    // Runs the action right away once the delegate exists, otherwise queues it and requests the delegate.
    private void a(Bundle savedInstanceState, j action) {
        if (this.a != null) {
            action.b(this.a);
            return;
        }
        // The queue is created only when the first action has to wait.
        if (this.c == null) {
            this.c = new LinkedList<>();
        }
        this.c.add(action);
        // The first saved bundle is cloned. Later ones are merged into it, so a repeated key keeps
        // the newest value.
        if (savedInstanceState != null) {
            if (this.b_3 == null) {
                this.b_3 = (Bundle) savedInstanceState.clone();
            } else {
                this.b_3.putAll(savedInstanceState);
            }
        }
        // Every deferred call asks for the delegate again.
        a(this.d_3);
    }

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
        // The button is added only when there is action text for this error code.
        if (errorText != null) {
            Button fixItButton = new Button(context);
            fixItButton.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            fixItButton.setText(errorText);
            container.addView(fixItButton);
            fixItButton.setOnClickListener(new g(context, errorCode));
        }
    }

    protected abstract void a(s<T> delegateLoader);

    protected void a(FrameLayout wrappedView) {
        b(wrappedView);
    }

    public T gC() {
        return this.a;
    }

    public void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState, new e(this, savedInstanceState));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout wrappedView = new FrameLayout(inflater.getContext());
        a(savedInstanceState, new f(this, wrappedView, inflater, container, savedInstanceState));
        // Until the delegate exists, the error view fills the frame. The queued f action runs
        // later with the same frame.
        if (this.a == null) {
            a(wrappedView);
        }
        return wrappedView;
    }

    public void onDestroy() {
        if (this.a != null) {
            this.a.onDestroy();
        } else {
            // With no delegate, pending actions at state 1 or above are cancelled rather than run.
            a(1);
        }
    }

    public void onDestroyView() {
        if (this.a != null) {
            this.a.onDestroyView();
        } else {
            a(2);
        }
    }

    public void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        a(savedInstanceState, new d(this, activity, attrs, savedInstanceState));
    }

    /**
     * This call is not queued, so it is lost if the delegate does not exist yet.
     */
    public void onLowMemory() {
        if (this.a != null) {
            this.a.onLowMemory();
        }
    }

    public void onPause() {
        if (this.a != null) {
            this.a.onPause();
        } else {
            a(5);
        }
    }

    public void onResume() {
        a(null, new i(this));
    }

    public void onSaveInstanceState(Bundle outState) {
        if (this.a != null) {
            this.a.onSaveInstanceState(outState);
        } else if (this.b_3 != null) {
            // Buffered state is handed back so it is kept until a delegate can use it.
            outState.putAll(this.b_3);
        }
    }

    public void onStart() {
        a(null, new h(this));
    }

    public void onStop() {
        if (this.a != null) {
            this.a.onStop();
        } else {
            a(4);
        }
    }
}
