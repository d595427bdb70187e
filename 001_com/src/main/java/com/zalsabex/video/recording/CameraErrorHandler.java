/*
 * Continuation that acts only when the prior task faulted: it logs the error and shows the
 * open-camera failure message over activity.previewLayout. A successful or cancelled task passes
 * through with a null result.
 */
package com.zalsabex.video.recording;

import com.zalsabex.video.StringIds;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;

final class CameraErrorHandler implements bolts.Continuation {

    final BTVideoRecordActivity activity;

    CameraErrorHandler(BTVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(bolts.Task task) {
        if (task.isFaulted()) {
            Logger.error(task.getError());
            // fail to launch camera
            DialogUtils.showError(activity.previewLayout, StringIds.bt_video_fail_to_open_camera);
        }
        return null;
    }
}
