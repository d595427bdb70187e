/*
 * Scroll listener that, after each scroll, takes the first fully visible position, prefetches
 * nearby uncached URLs and reports the proxy URL for that position. Keys from urlSource become
 * indexed FetchTasks. These are filtered, ordered with a DistanceComparator built from the
 * position, cut to prefetchCount and queued on the helper's prefetcher. The helper's index and url
 * are then set to the visible item.
 */
package com.zalsabex.video.player;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class PrefetchHelper$PrefetchScrollListener extends RecyclerView.OnScrollListener {
   final PlayerController helper;
   final PlayerEventListener urlSource;
   final int prefetchCount;

   PrefetchHelper$PrefetchScrollListener(PlayerController helper, PlayerEventListener urlSource, int prefetchCount) {
      this.helper = helper;
      this.urlSource = urlSource;
      this.prefetchCount = prefetchCount;
   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      RecyclerView.LayoutManager layoutManager;
      if (recyclerView != null) {
         layoutManager = recyclerView.getLayoutManager();
      } else {
         layoutManager = null;
      }
      int position;
      // A null RecyclerView or any other layout manager falls back to position 0.
      if (layoutManager instanceof LinearLayoutManager) {
         position = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
      } else {
         position = 0;
      }
      // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, and the
      // whole update is then skipped.
      if (position >= 0) {
         PlayerEventListener source = this.urlSource;
         String[] keys;
         if (source != null) {
            keys = source.getKeys();
         } else {
            keys = null;
         }
         ArrayList<FetchTask> tasks = new ArrayList<>();
         if (keys != null && keys.length != 0) {
            int length = keys.length;
            for (int index = 0; index < length; index++) {
               FetchTask task = new FetchTask();
               task.setIndex(index);
               task.setUrl(keys[index]);
               tasks.add(task);
            }
         }

         // skip cached urls, the visible item and items beyond the prefetch range
         ArrayList<FetchTask> candidates = new ArrayList<>();
         for (FetchTask task : tasks) {
            com.danikula.videocache.HttpProxyCacheServer cacheServer = PlayerLauncher.getImageCache();
            // Example: with position 3 and prefetchCount 2, uncached indices 0, 1, 2, 4 and 5 are
            // kept; 3 is the visible item and 6 is past 3 + 2. Indices before the position have no
            // lower bound.
            if (!(cacheServer != null && cacheServer.isCached(task.getUrl()) || position == task.getIndex()
                  || task.getIndex() > this.prefetchCount + position)) {
               candidates.add(task);
            }
         }

         List sorted = kotlin.collections.CollectionsKt.sortedWith(candidates, new DistanceComparator(position));
         // At most prefetchCount tasks are queued; an empty candidate list queues an empty
         // sublist.
         PrefetchHelper.access$getPrefetcher$p(this.helper).enqueue(sorted.subList(0, Math.min(this.prefetchCount, sorted.size())));
         com.danikula.videocache.HttpProxyCacheServer cacheServer = PlayerLauncher.getImageCache();
         String proxyUrl;
         if (cacheServer != null) {
            proxyUrl = cacheServer.getProxyUrl(keys != null ? keys[position] : null);
         } else {
            proxyUrl = null;
         }
         // The listener and helper state change only when the proxy server returns a non-empty
         // URL.
         if (proxyUrl != null && proxyUrl.length() > 0) {
            PlayerEventListener listener = this.urlSource;
            if (listener != null) {
               listener.onPlayerEvent(position, proxyUrl);
            }
            this.helper.setIndex(position);
            this.helper.setUrl(proxyUrl);
         }
      }
   }
}
