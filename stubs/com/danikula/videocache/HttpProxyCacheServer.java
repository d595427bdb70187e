package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (not served by any registry). It runs no
 * local proxy: each url maps to a file in the app's video cache directory (named by the url's MD5),
 * a url whose file exists plays from that file, and any other url plays from the network as it
 * is. Listeners registered for a url are told when its file is complete.
 */
public class HttpProxyCacheServer {
    private final File cacheDir;
    private final int maxCacheFilesCount;
    private final Map<String, Set<CacheListener>> listeners = new ConcurrentHashMap<>();

    HttpProxyCacheServer(File cacheDir, int maxCacheFilesCount) {
        this.cacheDir = cacheDir;
        this.maxCacheFilesCount = maxCacheFilesCount;
    }

    /** The cached file's uri when the url is cached, the url itself otherwise. */
    public String getProxyUrl(String url) {
        File file = getCacheFile(url);
        if (file.exists()) {
            notifyListeners(url, file);
            return Uri.fromFile(file).toString();
        }
        return url;
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    /** The file the url is cached in; it need not exist yet. */
    public File getCacheFile(String url) {
        trim();
        return new File(cacheDir, md5(url));
    }

    public void registerCacheListener(CacheListener listener, String url) {
        Set<CacheListener> set = listeners.get(url);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            listeners.put(url, set);
        }
        set.add(listener);
        File file = new File(cacheDir, md5(url));
        if (file.exists()) {
            listener.onCacheAvailable(file, url, 100);
        }
    }

    public void unregisterCacheListener(CacheListener listener, String url) {
        Set<CacheListener> set = listeners.get(url);
        if (set != null) {
            set.remove(listener);
        }
    }

    public void shutdown() {
        listeners.clear();
    }

    private void notifyListeners(String url, File file) {
        Set<CacheListener> set = listeners.get(url);
        if (set != null) {
            for (CacheListener listener : set) {
                listener.onCacheAvailable(file, url, 100);
            }
        }
    }

    /** Keeps at most maxCacheFilesCount files, dropping the least recently modified. */
    private void trim() {
        File[] files = cacheDir.listFiles();
        if (files == null || files.length <= maxCacheFilesCount) {
            return;
        }
        java.util.Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < files.length - maxCacheFilesCount; i++) {
            files[i].delete();
        }
    }

    private static String md5(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return Integer.toHexString(url.hashCode());
        }
    }

    public static final class Builder {
        private File cacheDir;
        private int maxCacheFilesCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            this.cacheDir = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheDir = file;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            this.maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            cacheDir.mkdirs();
            return new HttpProxyCacheServer(cacheDir, maxCacheFilesCount);
        }
    }
}
