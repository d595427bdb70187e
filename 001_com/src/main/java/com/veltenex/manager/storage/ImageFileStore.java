package com.veltenex.manager.storage;

import com.veltenex.log.Logger;
import com.veltenex.manager.StoragePaths;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and copies the app's image files: by path, or by the key (file name) of an image or
 * thumbnail kept in the app's image folders.
 */
public final class ImageFileStore {

    private static final ImageFileStore INSTANCE = new ImageFileStore();

    private ImageFileStore() {
    }

    public static ImageFileStore getInstance() {
        return INSTANCE;
    }

    /** The bytes of the image (or else thumbnail) stored under key; null when neither file exists. */
    public byte[] readFile(String key) throws IOException {
        if (key == null) {
            return null;
        }
        File file = new File(StoragePaths.getInstance().getImagePath(key));
        if (!file.isFile()) {
            file = new File(StoragePaths.getInstance().getThumbPath(key));
        }
        if (!file.isFile()) {
            return null;
        }
        return readBytes(file.getPath());
    }

    public byte[] readBytes(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Copies the file at from to to; a failure is logged and leaves to incomplete or missing. */
    public void copyFile(String from, String to) {
        try {
            InputStream in = new FileInputStream(from);
            try {
                OutputStream out = new FileOutputStream(to);
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Logger.logException(e);
        }
    }
}
