/*
 * Runs on the DownloadQueue worker thread. It takes one FetchTask at a time, fetches its URL
 * through the controller's OkHttpClient and writes the body into the proxy cache's file for that
 * URL. Failures within a task are logged and the loop moves on; only the stop flag ends it.
 */
package com.zalsabex.video.player;

import com.danikula.videocache.HttpProxyCacheServer;
import com.veltenex.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import okhttp3.Request;
import okhttp3.Response;

// Downloads queued items into the cache files until the queue is stopped.
final class DownloadWorker implements Runnable {
    final DownloadQueue queue;

    @Override
    public final void run() {
        try {
            // The flag is checked only between tasks, so a download already in progress finishes
            // before the loop exits.
            while (!queue.getStopped()) {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    // take blocks while the deque is empty. PlayerController.stop interrupts it,
                    // the InterruptedException is logged below, and the flag check then ends the
                    // loop.
                    FetchTask item = DownloadQueue.getTaskQueue(queue).take();
                    long startTime = System.currentTimeMillis();
                    Request request = new Request.Builder().url(item.getUrl()).build();
                    Response response = PlayerController.getPlayer(queue.owner).newCall(request).execute();
                    if (!response.isSuccessful()) {
                        // A response that is not successful is closed and skipped without touching
                        // the cache file.
                        response.close();
                        continue;
                    }
                    inputStream = response.body().byteStream();
                    HttpProxyCacheServer cache = PlayerLauncher.getImageCache();
                    File file = cache.getCacheFile(item.getUrl());
                    File parentFile = file.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // Opening the stream truncates any existing file, so the file holds only this
                    // download.
                    outputStream = new FileOutputStream(file);
                    long size = ByteStreamsKt.copyTo(inputStream, outputStream, 2048);
                    Logger.verbose("done with [" + (System.currentTimeMillis() - startTime) + "ms] size [" + size
                            + "]  " + file.getAbsolutePath());
                } catch (Exception e) {
                    Logger.error(e);
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            }
            Logger.info("quit!");
        } catch (Throwable thrown) {
            // Exceptions from closing the streams escape the inner block and are rethrown here
            // unchanged, which ends the thread.
            throw sneakyThrow(thrown);
        }
    }

    DownloadWorker(DownloadQueue queue) {
        this.queue = queue;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
