package com.veltenex.upload;

import com.sellevel.jni.fileclient.BBUploadFileEvent;
import com.veltenex.manager.file.UploadManager;

import java.util.Map;

/**
 * Uploads several files to the file store, each under its key.
 */
public final class FileUploadManager {

    private static final FileUploadManager INSTANCE = new FileUploadManager();

    public static FileUploadManager getInstance() {
        return INSTANCE;
    }

    /** uploaded runs once every file is up; failed, once, at the first that fails. */
    public void uploadFiles(Map<String, byte[]> files, final Runnable uploaded, final Runnable failed) {
        final int[] left = {files.size()};
        final boolean[] over = {false};
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            UploadManager.getInstance().uploadBytes(file.getKey(), file.getValue(), new BBUploadFileEvent() {
                @Override
                public void onUploading(int total, int sent) {
                }

                @Override
                public void onError(int code) {
                    synchronized (left) {
                        if (over[0]) {
                            return;
                        }
                        over[0] = true;
                    }
                    failed.run();
                }

                @Override
                public void onFinish() {
                    synchronized (left) {
                        if (over[0] || --left[0] > 0) {
                            return;
                        }
                        over[0] = true;
                    }
                    uploaded.run();
                }

                @Override
                public void onDestroy() {
                }
            });
        }
    }
}
