/*
 * A callback with a single notification that takes no arguments and returns nothing.
 */
package com.ixtefen.android.talktalk.plugin;

public interface LiveShowActionCallback {
    void onAction();
}
