/*
 * Positive button of the discard prompt from onBackPressed: it releases the recorder if one
 * exists, returns RESULT_CANCELED and closes the screen, dropping all clips.
 */
package com.zalsabex.video.recording;

import android.app.Activity;
import android.content.DialogInterface;

final class DiscardConfirmListener implements DialogInterface.OnClickListener {
    final BTVideoRecordActivity activity;
    DiscardConfirmListener(BTVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        if (activity.recorder != null) {
            activity.recorder.release(true);
        }
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
