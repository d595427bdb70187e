/*
 * Background export that chooses which video file to save and returns the result of
 * saveVideoToBTPath for it. Active music playback means mixing the video with the mixer's current
 * track, start position and both volumes. Otherwise, a music volume away from 1.0 means amplifying
 * the original, and failing that the original file is used. Thumbnails are saved as a GIF before
 * the final save in every case.
 */
package com.zalsabex.video.editing;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

final class ExportVideoCallable implements Callable
{
    final BTVideoEditActivity activity;

    ExportVideoCallable(BTVideoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final Object call() throws IOException, InterruptedException
    {
        String destFile = "";
        if (activity.audioMixer.isPlaybackActive())
        {
            destFile = activity.mixVideoWithMusic(activity.videoPath,
                    activity.audioMixer.getCurrentPath(),
                    activity.audioMixer.getCurrentPosition(),
                    activity.audioMixer.getMusicVolume(),
                    activity.audioMixer.getMixVolume());
        }
        else if (Math.abs(activity.audioMixer.getMusicVolume() - 1.0f) > 0.001)
        {
            destFile = activity.amplifyMusic(activity.videoPath, activity.audioMixer.getMusicVolume());
        }

        // An empty path from either step, or no step having run, falls back to the original video.
        if (TextUtils.isEmpty(destFile))
        {
            destFile = activity.videoPath;
        }

        activity.saveThumbnailsAsGifPath();

        return activity.saveVideoToBTPath(destFile);
    }
}
