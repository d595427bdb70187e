package com.veltenex.manager.core;

import android.support.annotation.NonNull;

import e.ar;
import e.at;

/**
 * Downloads voice notes to local files and plays them. All downloads share one HTTP client.
 */
public class AudioDownloader {
    private static AudioDownloader instance;
    ar httpClient;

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
        this.httpClient = new at().a();
    }

    public final void downloadAudio(@NonNull String str) {
        // AudioDownloadTask returns the local path, and AudioDownloadCallback plays it.
        b.p.a(new AudioDownloadTask(this, str)).a(new AudioDownloadCallback(this), b.p.b_3, null);
    }
}
