/*
 * A callback interface with three notifications, show, hide and refresh, none taking arguments or
 * returning a value.
 */
package com.ixtefen.android.talktalk.plugin;

public interface LiveShowUiCallback {
    void onShow();
    void onHide();
    void onRefresh();
}
