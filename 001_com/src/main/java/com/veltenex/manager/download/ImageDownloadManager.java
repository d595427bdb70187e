package com.veltenex.manager.download;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.manager.file.FileTransferManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads images from the file store by id, one at a time off the calling thread, and tells the
 * callback the image's bytes or that it failed (error -1), then that it is done.
 */
public class ImageDownloadManager {
    private static final ImageDownloadManager INSTANCE = new ImageDownloadManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ImageDownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(final String imageId, final DownloadCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                byte[] data = FileTransferManager.getInstance().downloadSync(imageId, 1);
                if (data != null) {
                    callback.onFinish(data, data.length);
                } else {
                    callback.onError(-1);
                }
                callback.onDestroy();
            }
        });
    }
}
