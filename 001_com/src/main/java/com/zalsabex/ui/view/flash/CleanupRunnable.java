package com.zalsabex.ui.view.flash;

import com.veltenex.manager.StoragePaths;

import java.io.File;

/**
 * Deletes the recorded frames (the frame folder's files) once the record screen is left; pictures
 * picked from the album are not touched.
 */
final class CleanupRunnable implements Runnable {
    final BBFlashRecordView view;

    CleanupRunnable(BBFlashRecordView view) {
        this.view = view;
    }

    /** The folder recorded frames are written to, made when missing. */
    static File frameFolder() {
        File folder = new File(StoragePaths.getInstance().getImagesFolder(), "flash");
        folder.mkdirs();
        return folder;
    }

    @Override
    public void run() {
        File[] files = frameFolder().listFiles();
        if (files != null)
            for (File f : files)
                f.delete();
    }
}
