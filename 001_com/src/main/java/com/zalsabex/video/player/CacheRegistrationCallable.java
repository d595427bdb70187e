/*
 * Registers the page view's cache listener with the shared proxy cache server when called. It
 * returns Unit after registering, and null when no server is available. The listener and the URL
 * it watches both come from the view's cache entry pair. cacheKey appears only in the log line.
 */
package com.zalsabex.video.player;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.veltenex.log.Logger;

import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

final class CacheRegistrationCallable<V> implements Callable {
    final PlayerPageView view;
    final String cacheKey;

    @Override
    public final Object call() {
        Logger.debugFormat("videoppv registerCacheListener " + cacheKey);
        HttpProxyCacheServer cache = PlayerLauncher.getImageCache();
        Unit result;
        if (cache != null) {
            Pair entry = PlayerPageView.access$getCacheEntry$p(view);
            CacheListener listener = (CacheListener) entry.getFirst();
            Pair entryAgain = PlayerPageView.access$getCacheEntry$p(view);
            // The pair holds the listener first and the URL string it is registered for second.
            cache.registerCacheListener(listener, (String) entryAgain.getSecond());
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }

    CacheRegistrationCallable(PlayerPageView view, String cacheKey) {
        this.view = view;
        this.cacheKey = cacheKey;
    }
}
