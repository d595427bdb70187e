package com.zalsabex.ui.view.flash;

import android.view.View;

/**
 * The adjust screen's save button saves the flash.
 */
final class SaveClickListener implements View.OnClickListener {
    final BBFlashAdjustView view;

    SaveClickListener(BBFlashAdjustView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        BBFlashAdjustView.startSave(view);
    }
}
