package com.zalsabex.video.player;

import com.b.a.b_2;
import com.zalsabex.video.VideoViewIds;

import java.io.File;

final class DownloadProgressListener implements b_2 {
    final PlayerPageView view;

    /**
     * The update is posted to the info view, so it is applied on that view's UI thread rather than
     * the calling thread.
     */
    @Override
    public final void a(File file, int progress) {
        ((BTShortVideoInfoView) view.findCachedView(VideoViewIds.videoInfoView))
                .post(new ProgressUpdateRunnable(this, progress));
    }

    DownloadProgressListener(PlayerPageView view) {
        this.view = view;
    }
}
