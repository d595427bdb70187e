/*
 * Handles file events for the Pictures screenshot folder and, for each file closed after writing,
 * calls the owning ScreenshotObserver's listener. It shares the lastPath field with DcimObserver,
 * so a name just reported by either folder is skipped here too.
 */
package com.veltenex.log;

import android.net.Uri;
import android.os.FileObserver;
import android.util.Log;

import java.io.File;

final class PicturesObserver extends FileObserver {
    final ScreenshotObserver outer;

    PicturesObserver(ScreenshotObserver outer, String path) {
        super(path);
        this.outer = outer;
    }

    @Override
    public final void onEvent(int event, String file) {
        Log.i("BBScreenShotObserver", "Event:" + event + "\t" + file);

        if(file != null && event == FileObserver.CLOSE_WRITE){
            // Only the bare file name is compared, with case ignored; for example, if shot.png is
            // closed after writing twice in a row, the listener fires once.
            if (outer.lastPath != null && file.equalsIgnoreCase(outer.lastPath)) {
                Log.i("BBScreenShotObserver", "This event has been observed before.");
                return;
            } else {
                outer.lastPath = file;
            }
            String path = ScreenshotObserver.PICTURES_DIR;
            File screenshot = new File(path+file);
            Uri.fromFile(screenshot);
            outer.listener.onScreenshot();
            Log.i("BBScreenShotObserver", "Send event to listener.");
        }
        else{
            Log.i("BBScreenShotObserver", "Don't care.");
        }
    }
}
