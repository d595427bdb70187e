/*
 * Holds one lazily created OkHttpClient and starts voice note downloads: AudioDownloadTask fetches
 * on a background thread, then AudioDownloadCallback plays the result on the UI thread.
 */
package com.veltenex.manager.core;

import android.support.annotation.NonNull;

import okhttp3.OkHttpClient;

public class AudioDownloader {
    private static volatile AudioDownloader instance;
    OkHttpClient httpClient;

    /**
     * Double-checked locking on the volatile field means only one instance is ever created, even
     * when threads race.
     */
    public static AudioDownloader getInstance() {
        if (instance == null) {
            synchronized (AudioDownloader.class) {
                if (instance == null) {
                    instance = new AudioDownloader();
                }
            }
        }
        return instance;
    }

    private AudioDownloader() {
        this.httpClient = new OkHttpClient.Builder().build();
    }

    public final void downloadAudio(@NonNull String str) {
        bolts.Task.callInBackground(new AudioDownloadTask(this, str)).continueWith(new AudioDownloadCallback(this), bolts.Task.UI_THREAD_EXECUTOR, null);
    }
}
