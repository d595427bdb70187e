package com.zalsabex.ui.view.flash;

import android.view.View;

/**
 * The record screen's home button: leaves as the back key does.
 */
final class RecordHomeAction implements View.OnClickListener {
    final BBFlashRecordView view;

    RecordHomeAction(BBFlashRecordView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.onBackRequested();
    }
}
