/*
 * Carries one progress value and, when run, sets it on the info view of the listener's page view.
 * DownloadProgressListener creates one for each cache callback.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.VideoViewIds;

final class ProgressUpdateRunnable implements Runnable {
    final DownloadProgressListener listener;
    final int progress;

    @Override
    public final void run() {
        ((BTShortVideoInfoView) listener.view.findCachedView(VideoViewIds.videoInfoView)).setProgress(progress);
    }

    ProgressUpdateRunnable(DownloadProgressListener listener, int progress) {
        this.listener = listener;
        this.progress = progress;
    }
}
