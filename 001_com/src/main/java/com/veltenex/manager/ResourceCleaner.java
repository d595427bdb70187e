package com.veltenex.manager;

import java.io.File;

import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;

/**
 * Frees what the app holds while it shuts itself down in the background: the memory of the
 * torn-down managers and the temporary files in the app's cache folder.
 */
final class ResourceCleaner {

    private ResourceCleaner() {
    }

    static void clearMemory() {
        System.runFinalization();
        System.gc();
    }

    static void clearFiles() {
        File[] files = AppContext.getApplication().getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && !file.delete()) {
                Logger.debug("cache file not deleted: %s", file.getPath());
            }
        }
    }
}
