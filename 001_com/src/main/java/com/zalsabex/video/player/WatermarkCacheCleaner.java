/*
 * Shared Bolts continuation that deletes cached watermarked videos at least one day old. These are
 * the files in the download cache directory whose names start with video_watermarked. It ignores
 * the incoming task and always returns null.
 */
package com.zalsabex.video.player;

import com.veltenex.manager.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import bolts.Continuation;
import bolts.Task;
import kotlin.jvm.internal.Intrinsics;

final class WatermarkCacheCleaner<TTaskResult, TContinuationResult> implements Continuation<Object, Object> {
    public static final WatermarkCacheCleaner INSTANCE = new WatermarkCacheCleaner();

    @Override
    public final Object then(Task<Object> task) {
        File cacheDir = new File(StoragePaths.getInstance().getCacheDownloadPath(""));
        // If the cache directory is missing or is not a directory, nothing is deleted.
        if (cacheDir.exists() && cacheDir.isDirectory()) {
            // The current time is read once, before the scan, so every file is compared with the
            // same moment.
            long now = System.currentTimeMillis();
            File[] files = cacheDir.listFiles();
            Intrinsics.checkExpressionValueIsNotNull(files, "cacheDir.listFiles()");
            Collection<File> watermarkedFiles = new ArrayList<>();

            for (File file : files) {
                Intrinsics.checkExpressionValueIsNotNull(file, "it");
                String name = file.getName();
                Intrinsics.checkExpressionValueIsNotNull((Object) name, "it.name");
                // keep only the cached watermarked videos
                if (kotlin.text.StringsKt.startsWith(name, "video_watermarked", false)) {
                    watermarkedFiles.add(file);
                }
            }

            for (File file : watermarkedFiles) {
                // 1000 * 60 * 60 * 24 = 86,400,000 ms, one day. For example, a file last modified
                // 25 hours ago is deleted and one modified 23 hours ago is kept.
                if (now - file.lastModified() >= ((long) 1000 * 60 * 60 * 24)) {
                    file.delete();
                }
            }
        }

        return null;
    }

}
