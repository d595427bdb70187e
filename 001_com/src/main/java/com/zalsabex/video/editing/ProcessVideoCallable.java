/*
 * Background task that saves the activity's video file unchanged through saveVideoToBTPath. It
 * skips the music mixing, amplifying and GIF steps that ExportVideoCallable performs.
 */
package com.zalsabex.video.editing;

import java.util.concurrent.Callable;

final class ProcessVideoCallable implements Callable
{
    final BTVideoEditActivity activity;

    ProcessVideoCallable(BTVideoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final Object call()
    {
        return activity.saveVideoToBTPath(activity.videoPath);
    }
}
