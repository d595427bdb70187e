/*
 * Background step that produces the watermarked video file to share. It reuses the cached file
 * when it exists. Otherwise it downloads through VideoApi into a fixed temporary file and renames
 * that file to the cache name. It returns null when the download fails, and ShareFileContinuation
 * answers a null file with the busy-try-again toast.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.VideoApi;
import com.veltenex.log.Logger;
import com.veltenex.manager.StoragePaths;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

final class ShareFileCallable<V> implements Callable<File> {
    final VideoShareListener listener;

    @Override
    public final File call() throws IOException, JSONException {
        String cachedPath = StoragePaths.getInstance().getCacheDownloadPath("video_watermarked_" + this.listener.video + ".vid" + ".mp4");
        File cachedFile = new File(cachedPath);
        if (cachedFile.exists()) {
            Logger.d("cache found " + cachedPath);
        } else {
            // The download is written to a separate temporary file, so an incomplete download is
            // not left under the cached name that the exists() check relies on.
            String tempPath = StoragePaths.getInstance().getCacheDownloadPath("video_sharing_cache.mp4");
            File tempFile = new File(tempPath);
            if (tempFile.exists()) {
                tempFile.delete();
            }

            // A failing createNewFile throws IOException, which leaves call() and fails the task.
            tempFile.createNewFile();
            boolean downloaded = VideoApi.downloadWatermarkedVideo(this.listener.video.getVid(), this.listener.video.getRawId(), this.listener.video.getAvatar(), tempFile);
            if (downloaded) {
                Logger.d("share the video ok");
                tempFile.renameTo(cachedFile);
            } else {
                Logger.d("share the video not ok");
                // A failed download returns null instead of a path, so the caller can tell a
                // failure apart from a file.
                cachedFile = null;
            }
        }

        return cachedFile;
    }

    ShareFileCallable(VideoShareListener listener) {
        this.listener = listener;
    }
}
