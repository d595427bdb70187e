/*
 * Finishes the video activity when any button of the dialog it is attached to is pressed.
 */
package com.zalsabex.liveshow;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    final RtmpVideoActivity activity;

    ExitDialogListener(RtmpVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
