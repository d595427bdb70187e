package com.veltenex.manager.file;

import com.veltenex.log.Logger;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Downloads a stored image by its file id into a file: 0 when the file is written, -1 when the
 * download or the write fails.
 */
public final class ImageDownloader {
    private static final ImageDownloader INSTANCE = new ImageDownloader();

    public static ImageDownloader getInstance() {
        return INSTANCE;
    }

    public int download(String fileId, String path, int type) {
        byte[] data = FileTransferManager.getInstance().downloadSync(fileId, type);
        if (data == null) {
            return -1;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return 0;
        } catch (IOException e) {
            Logger.log(e);
            return -1;
        }
    }
}
