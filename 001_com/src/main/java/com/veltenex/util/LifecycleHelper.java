package com.veltenex.util;

import android.view.View;

/**
 * Keeps the view a screen's helpers work for until the screen is destroyed; release() lets it go.
 */
public final class LifecycleHelper {
    private View owner;

    public LifecycleHelper(View owner) {
        this.owner = owner;
    }

    public void release() {
        owner = null;
    }
}
