package com.zalsabex.ui.view.flash;

import com.veltenex.ui.base.ResultCallback;

import java.util.ArrayList;

/**
 * The record screen's picker callback: the album's multi-select result (290, a list of paths) goes
 * on to the select screen.
 */
final class RecordCameraListener implements ResultCallback {
    final BBFlashRecordActivity activity;

    RecordCameraListener(BBFlashRecordActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run(int requestCode, Object data) {
        if (requestCode == 290 && data != null && activity.recordView != null)
            activity.recordView.launchSelect((ArrayList<String>) data);
    }
}
