package com.zalsabex.video.player;

import android.support.v7.widget.RecyclerView;

/**
 * Ties a player's prefetch queue to the feed's RecyclerView: the returned scroll listener queues
 * the videos around the visible one for download and reports the visible one's proxy url.
 */
public final class PrefetchHelper {
    private PrefetchHelper() {
    }

    public static RecyclerView.OnScrollListener attachToRecyclerView(PlayerController controller, PlayerEventListener urlSource, int prefetchCount) {
        return new PrefetchHelper$PrefetchScrollListener(controller, urlSource, prefetchCount);
    }

    /** The controller's download queue, which fetches the queued videos one by one. */
    static DownloadQueue access$getPrefetcher$p(PlayerController controller) {
        return PlayerController.getDownloadQueue(controller);
    }
}
