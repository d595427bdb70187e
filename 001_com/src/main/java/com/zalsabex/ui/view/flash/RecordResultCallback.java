package com.zalsabex.ui.view.flash;

import android.app.Activity;

/**
 * The select or adjust screen saved a flash: the recorded frames are deleted and the record screen
 * hands the result on, as the select screen does.
 */
final class RecordResultCallback extends SelectViewResultCallback {

    RecordResultCallback(BBFlashRecordView view) {
        super(view);
    }

    @Override
    public void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK)
            ((BBFlashRecordView) view).cleanupInBackground();
        super.run(resultCode, data);
    }
}
