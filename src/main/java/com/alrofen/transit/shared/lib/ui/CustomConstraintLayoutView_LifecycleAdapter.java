/*
 * Maps lifecycle events onto CustomConstraintLayoutView methods: destroy, resume and pause each
 * call one matching method, and every other event does nothing.
 */
package com.alrofen.transit.shared.lib.ui;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards activity lifecycle events to the view.
 */
public class CustomConstraintLayoutView_LifecycleAdapter implements GeneratedAdapter {

    final CustomConstraintLayoutView layoutView;

    CustomConstraintLayoutView_LifecycleAdapter(CustomConstraintLayoutView layoutView) {
        this.layoutView = layoutView;
    }

    /**
     * Returns at once on the onAny pass, since no catch-all handler exists here. When a logger is
     * supplied, a method runs only if the logger approves its name, which keeps one method from
     * running twice for the same event.
     */
    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
                layoutView.onActivityDestroy();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onActivityResume", 1)) {
                layoutView.onActivityResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onActivityPause", 1)) {
                layoutView.onActivityPause();
            }
            return;
        }
    }
}
