package com.zalsabex.ui.view.flash;

import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * Leave the record screen: on confirm the recorded frames are deleted and the screen closes.
 */
final class ExitDialogListener implements ConfirmBoxCallback {
    final BBFlashRecordView view;

    ExitDialogListener(BBFlashRecordView view) {
        this.view = view;
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
        if (cancel)
            return;
        view.cleanupInBackground();
        view.finishActivity();
    }
}
