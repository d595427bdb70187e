package com.veltenex.app;

import android.net.Uri;

public final class MediaUriResolver {
    /**
     * A file id on the file store as a Uri.
     */
    public static Uri resolveUri(String fileId) {
        return AppConfig.resolveUri(fileId);
    }

    private MediaUriResolver() {
    }
}
