/*
 * Watches the Pictures/Screenshots and DCIM/Screenshots folders on external storage through two
 * FileObserver subclasses that call back into this object. startWatching and stopWatching always
 * act on both observers together.
 */
package com.veltenex.log;

import android.os.Environment;
import android.os.FileObserver;

/**
 * File Observer to scan for screenshots available in selected directories. Currently picture and dcim.
 */
public final class ScreenshotObserver {
    /**
     * Both paths end in a slash because the observers append the bare event file name to them.
     */
    static final String PICTURES_DIR = Environment.getExternalStorageDirectory().toString() + "/Pictures/Screenshots/";
    static final String DCIM_DIR = Environment.getExternalStorageDirectory().toString() + "/DCIM/Screenshots/";
    private FileObserver picturesObserver;
    private FileObserver dcimObserver;

    ScreenshotListener listener;
    /**
     * Holds the last file name reported by either observer. It keeps only one name, so a sequence
     * such as A, B, A sends each event to the listener.
     */
    String lastPath;

    public ScreenshotObserver(ScreenshotListener listener) {
        this.picturesObserver = new PicturesObserver(this, PICTURES_DIR);
        this.dcimObserver = new DcimObserver(this, DCIM_DIR);
        this.listener = listener;
    }

    public final void startWatching() {
        picturesObserver.startWatching();
        dcimObserver.startWatching();
    }

    public final void stopWatching() {
        picturesObserver.stopWatching();
        dcimObserver.stopWatching();
    }
}
