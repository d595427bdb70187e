/*
 * Negative button of the discard prompt: it only dismisses the shared dialog, so recording state
 * and clips stay as they were.
 */
package com.zalsabex.video.recording;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final BTVideoRecordActivity activity;
    DismissDialogListener(BTVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        activity.discardDialog.dismiss();
    }
}
