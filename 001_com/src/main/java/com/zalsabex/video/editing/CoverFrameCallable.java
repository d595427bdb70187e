/*
 * Background task that grabs the video's frame at time zero and passes it, with the file name
 * video_cover.jpg, to an activity helper whose result becomes the task result.
 */
package com.zalsabex.video.editing;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

final class CoverFrameCallable implements Callable {
    final BTVideoEditActivity activity;

    @Override
    public Object call() {
        Bitmap coverBitmap = CoverFrameCallable.this.activity.metadataRetriever.getFrameAtTime(0L, 3);
        return BTVideoEditActivity.access$9700(CoverFrameCallable.this.activity, coverBitmap, "video_cover.jpg");

    }

    CoverFrameCallable(BTVideoEditActivity activity) {

        this.activity = activity;
    }
}
