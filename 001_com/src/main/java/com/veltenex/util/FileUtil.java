package com.veltenex.util;

import okio.ByteString;

/**
 * File ids as the protocol carries them: the bytes of the file's name.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** The file id written in the name bytes (the platform charset, as they were encoded). */
    public static String toFileId(ByteString name) {
        return new String(name.toByteArray());
    }
}
