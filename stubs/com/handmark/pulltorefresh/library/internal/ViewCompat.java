package com.handmark.pulltorefresh.library.internal;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for Android-PullToRefresh's internal ViewCompat (not served by any Maven registry):
 * sets a view's background.
 */
public class ViewCompat {

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
