/*
 * When run, makes the video activity show its end-of-stream screen.
 */
package com.zalsabex.liveshow;

final class VideoTaskRunnable implements Runnable {
    final RtmpVideoActivity activity;

    VideoTaskRunnable(RtmpVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RtmpVideoActivity.showEndStream(activity);
    }
}
