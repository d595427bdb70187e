package com.zalsabex.ui.view.flash;

import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * Clear all recorded frames: on confirm the progress bar empties and the frame files are deleted.
 */
class ClearDialogListener implements ConfirmBoxCallback {
    final BBFlashRecordView view;

    ClearDialogListener(BBFlashRecordView view) {
        this.view = view;
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
        if (cancel)
            return;
        view.reset();
        view.cleanupInBackground();
    }
}
