package com.zalsabex.ui.view.flash;

import android.view.View;

/**
 * A long press on the clear button asks whether to clear the whole recording.
 */
final class ClearLongClickListener implements View.OnLongClickListener {
    final BBFlashRecordView view;

    ClearLongClickListener(BBFlashRecordView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        BBFlashRecordView.showClearDialog(view);
        return true;
    }
}
