package com.zalsabex.ui.view.flash;

import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * Leave the select screen: on confirm it closes.
 */
final class SelectExitDialogListener implements ConfirmBoxCallback {
    final BBFlashSelectView view;

    SelectExitDialogListener(BBFlashSelectView view) {
        this.view = view;
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
        if (!cancel)
            view.finishActivity();
    }
}
