/*
 * Applies each progress value as both the left and the right volume of the activity's player
 * controller.
 */
package com.zalsabex.video.editing;

final class VideoEditScaleListener implements ProgressListener {
    final BTVideoEditActivity activity;

    @Override
    public void onProgress(float progress) {
        VideoEditScaleListener.this.activity.playerController.setVolume(progress, progress);
    }

    VideoEditScaleListener(BTVideoEditActivity activity) {

        this.activity = activity;
    }
}
