/*
 * Runs once the streamer task ends. On success it stores the streamer in activity.rtmpClient,
 * configures the recorder, sizes the preview view to the camera's aspect ratio, starts the preview
 * and touch focus, and only then shows the record controls. A faulted task is just logged, so the
 * controls stay hidden or as they were.
 */
package com.zalsabex.video.recording;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.rtmp_client.CameraSizeSelector;
import com.ixtefen.rtmp_client.RtmpStreamer;

final class PreviewSetupContinuation implements bolts.Continuation<RtmpStreamer, Object> {

    final BTVideoRecordActivity activity;

    PreviewSetupContinuation(BTVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(bolts.Task<RtmpStreamer> task) {
        if (task.isFaulted()) {
            Logger.error(task.getError());
        } else {
            activity.rtmpClient = task.getResult();
            activity.recorder.configure(activity, activity.rtmpClient, activity.cameraFacing, activity.videoTexture);
            CameraSizeSelector size = activity.recorder.getPreviewConfig();
            int screenHeight = ScreenUtils.getScreenHeight();
            // Keeps the selected size's ratio at full screen width, multiplying before dividing so
            // integer math keeps precision: a 1080 width with 1280x720 gives 1080*1280/720 = 1920.
            int previewHeight = ScreenUtils.getScreenWidth() * size.getSelectedWidth() / size.getSelectedHeight();
            // On a screen 1800 high that 1920 exceeds, the view fills the parent; on a screen 2160
            // high it is 1920 tall and centred vertically.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    previewHeight > screenHeight ? ViewGroup.LayoutParams.MATCH_PARENT : previewHeight);
            if (previewHeight < screenHeight) {
                lp.gravity = Gravity.CENTER_VERTICAL;
            }
            activity.videoTexture.setLayoutParams(lp);
            activity.recorder.startPreview();
            activity.recorder.attachTouchFocus(activity.videoTexture);

            activity.recordButton.setVisibility(View.VISIBLE);
            activity.optionLayout.setVisibility(View.VISIBLE);
        }
        return null;
    }
}
