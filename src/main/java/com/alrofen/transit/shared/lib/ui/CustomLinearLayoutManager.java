/*
 * Linear layout manager built with a null context that turns off predictive item animations for
 * its list.
 */
package com.alrofen.transit.shared.lib.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class CustomLinearLayoutManager extends LinearLayoutManager {
    protected CustomLinearLayoutManager() {
        super(null);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
