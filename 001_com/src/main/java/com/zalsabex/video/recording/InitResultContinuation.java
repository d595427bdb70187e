/*
 * Last step of the x86 init chain, run on the UI thread: it hides the download dialog and spinner,
 * then shows an error or continues with prepareUpload.
 */
package com.zalsabex.video.recording;

import com.zalsabex.video.StringIds;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;

import bolts.Continuation;
import bolts.Task;

final class InitResultContinuation implements Continuation<Boolean, Void> {
    final BTVideoRecordActivity activity;
    InitResultContinuation(BTVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Void then(final Task<Boolean> task) {
        if (activity.progressDialog != null) {
            activity.progressDialog.hide();
        }
        activity.loadingIndicator.hide();
        // Because of short-circuit evaluation, getResult is read only when the task did not fault;
        // a false result counts as a failure too.
        if (task.isFaulted() || !task.getResult()) {
            DialogUtils.showError(activity.previewLayout, StringIds.atom_init_error);
        } else {
            activity.prepareUpload();
        }
        return null;
    }
}
