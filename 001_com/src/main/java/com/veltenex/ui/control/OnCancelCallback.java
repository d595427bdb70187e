package com.veltenex.ui.control;

/**
 * Callback run after the user cancels a loading dialog.
 */
public interface OnCancelCallback {
    public void onCancel();
}
