package com.veltenex.manager;

import android.provider.MediaStore;

import com.veltenex.app.AppContext;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's own pictures: images saved under a new id in the images folder, camera shots written
 * there, and copies put into the device gallery.
 */
public final class ImageStore {

    private static final ImageStore INSTANCE = new ImageStore();

    private ImageStore() {
    }

    public static ImageStore getInstance() {
        return INSTANCE;
    }

    /** The images folder, ending with a separator, so a file name can be appended. */
    public static String getImageDirectory() {
        return StoragePaths.getInstance().getImagesFolder();
    }

    /**
     * Writes the bytes to the images folder under a new id and returns the id, or 0 when the
     * write failed.
     */
    public static long saveImage(byte[] data) {
        long id = new RequestId().next();
        File file = new File(StoragePaths.getInstance().getImagePath(String.valueOf(id)));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            Logger.logException(e);
            return 0;
        }
        return id;
    }

    /** Puts a copy of the picture at path into the device gallery. */
    public static void saveToGallery(String path) {
        File file = new File(path);
        try {
            MediaStore.Images.Media.insertImage(AppContext.getApplication().getContentResolver(),
                    path, file.getName(), null);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
