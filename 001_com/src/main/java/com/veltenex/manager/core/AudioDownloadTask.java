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
        // The path is the voice note path for this URL plus ".mp3". A non-empty existing file is
        // reused without downloading.
        String str = StoragePaths.getInstance().getVoiceNotePath(this.url).trim() + ".mp3";
        File file = new File(str);
        if (!file.isFile() || file.length() <= 0) {
            Response response = this.downloader.httpClient.newCall(new Request.Builder().url(this.url).build()).execute();
            // Any status other than 200 returns null, so nothing is played. An IOException leaves
            // call() uncaught.
            try {
                if (response.code() == 200) {
                    okio.BufferedSink sink = okio.Okio.buffer(okio.Okio.sink(file));
                    boolean complete = false;
                    try {
                        sink.writeAll(okio.Okio.source(response.body().byteStream()));
                        sink.close();
                        complete = true;
                    } finally {
                        if (!complete) {
                            try {
                                sink.close();
                            } catch (IOException ignored) {
                            }
                            file.delete();
                        }
                    }
                } else {
                    str = null;
                }
            } finally {
                response.close();
            }
        }
        return str;
    }
}
