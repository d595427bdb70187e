package com.veltenex.manager;

import com.veltenex.log.BytesFormatter;
import com.veltenex.manager.file.FileSystemManager;

/**
 * Keeps the thumbnails carried inside media messages as files in the thumb store (where the chat
 * reads them, StoragePaths.getThumbPath), so that a
 * message holds the thumbnail's name instead of its bytes.
 */
public final class ThumbManager {

    private static final ThumbManager INSTANCE = new ThumbManager();

    public static ThumbManager getInstance() {
        return INSTANCE;
    }

    private ThumbManager() {
    }

    /**
     * Saves the thumbnail bytes under a name made from their MD5 (same bytes, same name) and
     * returns that name; null or empty bytes give "". No caller says what the flag changes, so it
     * does not change the encoding.
     */
    public static String encodeThumb(byte[] thumb, boolean flag) {
        if (thumb == null || thumb.length == 0) {
            return "";
        }
        String name = ThumbnailUtil.getThumbnailName(BytesFormatter.md5(thumb));
        FileSystemManager.getInstance().writeIfAbsent(StoragePaths.getInstance().getThumbPath(name), thumb, thumb.length);
        return name;
    }
}
