package com.veltenex.image;

import android.net.Uri;

import com.veltenex.log.Logger;
import com.veltenex.net.NetworkUtils;
import com.squareup.picasso.Downloader;

import okhttp3.OkHttpClient;

public final class CachedImageDownloader implements Downloader {

    private final OkHttpClient httpClient;
    private final com.jakewharton.picasso.OkHttp3Downloader cacheProxy;

    public CachedImageDownloader(OkHttpClient client) {
        httpClient = client;
        cacheProxy = new com.jakewharton.picasso.OkHttp3Downloader(httpClient);
    }

    @Override
    public final Downloader.Response load(Uri uri, int networkPolicy) throws java.io.IOException {
        Downloader.Response response;

        // policy 4 is offline: answer from the cache only
        if (!NetworkUtils.isNetworkConnected()) {
            // Offline, a cache exception is not caught and goes to the caller.
            response = cacheProxy.load(uri, 4);
        }else{
             // Online, a cache exception counts as a miss.
             try {
                 response = cacheProxy.load(uri, 4);
             } catch (Exception e) {
                 response = null;
                 Logger.debug("miss the cache %s", uri);
             }

            // A second request with the caller's policy is made when there is no cache response or
            // both getInputStream() and getBitmap() on it are null.
            if (response == null || (response.getInputStream() == null && response.getBitmap() == null)) {
                response = cacheProxy.load(uri, networkPolicy);
            }
        }

        return response;
    }

    @Override
    public final void shutdown() {
        cacheProxy.shutdown();
    }
}
