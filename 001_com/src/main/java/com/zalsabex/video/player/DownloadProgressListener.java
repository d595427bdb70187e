/*
 * Forwards cache progress callbacks to the page view's info view. Each progress value is wrapped
 * in a ProgressUpdateRunnable and handed to that view's post, rather than applied inside the
 * callback itself.
 */
package com.zalsabex.video.player;

import com.danikula.videocache.CacheListener;
import com.zalsabex.video.VideoViewIds;

import java.io.File;

final class DownloadProgressListener implements CacheListener {
    final PlayerPageView view;

    @Override
    public final void onCacheAvailable(File file, String url, int progress) {
        ((BTShortVideoInfoView) view.findCachedView(VideoViewIds.videoInfoView))
                .post(new ProgressUpdateRunnable(this, progress));
    }

    DownloadProgressListener(PlayerPageView view) {
        this.view = view;
    }
}
