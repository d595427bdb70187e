package com.ixtefen.rtmp.app.widget;

/**
 * Called when the user confirms retrying after a playback error.
 */
public interface ConfirmListener {
    void onConfirm();
}
