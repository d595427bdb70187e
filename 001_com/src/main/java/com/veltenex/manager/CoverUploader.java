package com.veltenex.manager;

import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.manager.file.UploadManager;

/**
 * Uploads a cover stored on the device (ImageStore's id) to the file store under its id.
 */
public final class CoverUploader {

    private static final CoverUploader INSTANCE = new CoverUploader();

    public static CoverUploader getInstance() {
        return INSTANCE;
    }

    /** uploaded runs once the cover is up, failed when it cannot be read or sent. */
    public void uploadCover(long coverId, Runnable uploaded, Runnable failed) {
        byte[] bytes;
        try {
            bytes = FileSystemManager.getInstance().readBytes(StoragePaths.getInstance().getImagePath(String.valueOf(coverId)));
        } catch (Exception e) {
            failed.run();
            return;
        }
        UploadManager.getInstance().uploadBytes(String.valueOf(coverId), bytes, new UploadFileCallback(failed, uploaded));
    }
}
