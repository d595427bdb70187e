package com.ixtefen.rtmp.app.widget;

/**
 * Stand-in for the RTMP player widget library's error-dialog callback (not served by any
 * registry): called when the user confirms retrying after a playback error.
 */
public interface ConfirmListener {
    void onConfirm();
}
