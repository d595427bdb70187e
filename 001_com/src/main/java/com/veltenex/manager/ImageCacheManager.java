package com.veltenex.manager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Remembers the images received in chats, by chat item key: the image and thumbnail addresses,
 * when the item was created and its sub meta tag. Keeps the newest MAX_ENTRIES.
 */
public final class ImageCacheManager {

    private static final int MAX_ENTRIES = 500;
    private static final ImageCacheManager INSTANCE = new ImageCacheManager();

    /** One cached chat image. */
    private static final class CachedImage {
        final String url;
        final String thumbnailUrl;
        final long createTime;
        final String subMetaTag;

        CachedImage(String url, String thumbnailUrl, long createTime, String subMetaTag) {
            this.url = url;
            this.thumbnailUrl = thumbnailUrl;
            this.createTime = createTime;
            this.subMetaTag = subMetaTag;
        }
    }

    private final Map<String, CachedImage> images = new LinkedHashMap<String, CachedImage>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, CachedImage> eldest) {
            return size() > MAX_ENTRIES;
        }
    };

    private ImageCacheManager() {
    }

    public static ImageCacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized void cacheImage(String key, String url, String thumbnailUrl, long createTime,
            String subMetaTag) {
        images.put(key, new CachedImage(url, thumbnailUrl, createTime, subMetaTag));
    }
}
