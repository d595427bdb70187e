/*
 * Runs after ThumbDownloadTask. When the task did not fault and the view still exists, it hands
 * the downloaded path to the view. Holding the view weakly means a pending download does not keep
 * it alive.
 */
package com.veltenex.ui.control;

import java.lang.ref.WeakReference;

final class ThumbDownloadContinuation implements bolts.Continuation {
    WeakReference<BBImageThumbView> viewRef;
    String thumbPath;

    ThumbDownloadContinuation(BBImageThumbView view, String path) {
        this.viewRef = new WeakReference(view);
        this.thumbPath = path;
    }

    public final Object then(bolts.Task task) {
        if ((!task.isFaulted()) &&
                (this.viewRef.get() != null)) {
            this.viewRef.get().setThumbPath(this.thumbPath);
        }
        return null;
    }
}
