/*
 * Fetches a voice note into a local .mp3 cache file on a background thread and returns its path,
 * or null when the server answers with a status other than 200.
 */
package com.veltenex.manager.core;

import com.veltenex.manager.StoragePaths;

import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

final class AudioDownloadTask implements Callable {
    final AudioDownloader downloader;
    final String url;

    AudioDownloadTask(AudioDownloader audioDownloader, String str) {
        this.downloader = audioDownloader;
        this.url = str;
    }

    @Override
    public final Object call() throws IOException {
        // The cache path is the storage path for this URL, trimmed, plus ".mp3", so the same URL
        // always maps to the same file.
        String str = StoragePaths.getInstance().getVoiceNotePath(this.url).trim() + ".mp3";
        File file = new File(str);
        // A cached file that exists and is non-empty is returned as is, with no network call; an
        // empty file is fetched again.
        if (!file.isFile() || file.length() <= 0) {
            // execute() blocks, which is why this runs under Task.callInBackground; an IOException
            // here makes the task fault.
            Response response = this.downloader.httpClient.newCall(new Request.Builder().url(this.url).build()).execute();
            try {
                if (response.code() == 200) {
                    // A download that fails midway leaves no partial file to be reused.
                    try (okio.BufferedSink sink = okio.Okio.buffer(okio.Okio.sink(file))) {
                        sink.writeAll(okio.Okio.source(response.body().byteStream()));
                    } catch (IOException | RuntimeException e) {
                        file.delete();
                        throw e;
                    }
                } else {
                    str = null;
                }
            } finally {
                // Closing in finally releases the connection on every path, including a failed
                // write.
                response.close();
            }
        }
        return str;
    }
}
