package com.veltenex.manager;

/**
 * The bytes of a buzz picture kept on the device by its file id: the thumbnail or the full image.
 */
public final class ImageFileManager {

    private static final ImageFileManager INSTANCE = new ImageFileManager();

    public static ImageFileManager getInstance() {
        return INSTANCE;
    }

    public static byte[] getThumbnailBytes(String fileId) {
        return FileStore.loadFile(fileId);
    }

    public static byte[] getImageBytes(String fileId) {
        return FileStore.loadFileRaw(fileId);
    }
}
