package com.danikula.videocache;

import java.io.File;

/**
 * Stand-in for AndroidVideoCache's CacheListener (the library is not served by any registry):
 * told how much of a url's cache file is available.
 */
public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
