/*
 * Background job that downloads the thumbnail at path and writes the bytes to StickerFileStore
 * under the same path. An exception on either failure marks the task faulted, which
 * ThumbDownloadContinuation checks.
 */
package com.veltenex.ui.control;

import com.veltenex.manager.StickerFileStore;
import com.veltenex.manager.file.FileTransferManager;

import java.util.concurrent.Callable;

final class ThumbDownloadTask implements Callable<Object> {
    String path;

    public Object call()
            throws Exception {
        byte[] data = FileTransferManager.getInstance().downloadSync(this.path, 2);
        if (data == null) {
            throw new Exception();
        }
        StickerFileStore.getInstance();
        if (!StickerFileStore.writeFile(this.path, data, data.length)) {
            throw new Exception();
        }

        return null;
    }

    public ThumbDownloadTask(String thumbPath) {
        this.path = thumbPath;
    }
}
