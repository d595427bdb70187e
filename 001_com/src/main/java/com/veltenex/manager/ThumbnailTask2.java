/*
 * Background job that stores an image and a compressed thumbnail for sharing, then reports the
 * keys through LoopScheduler so the listener runs there. Buzz shares go through FileStore, where
 * saveBytes yields the original's key. Other targets key the original by a digest of its bytes and
 * write both files into BitmapCache at StoragePaths locations. Each failure point posts its own
 * failure runnable and returns early.
 */
package com.veltenex.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.log.BytesFormatter;
import com.veltenex.log.Logger;

import java.io.IOException;

final class ThumbnailTask2 implements Runnable {
    final ImageResultListener callback;
    final byte[] data;
    final ShareTarget shareTarget;

    ThumbnailTask2(byte[] data, ImageResultListener callback, ShareTarget shareTarget) {
        this.data = data;
        this.callback = callback;
        this.shareTarget = shareTarget;
    }

    @Override
    public final void run() {
        try {
            String uid;
            Bitmap origin = BitmapFactory.decodeByteArray(this.data, 0, this.data.length);
            // BitmapFactory returns null for bytes it cannot decode, so this case is reported
            // before anything is stored.
            if (origin == null) {
                LoopScheduler.getInstance().post(new ThumbnailBitmapNullRunnable(this));
                return;
            }
            if (this.shareTarget == ShareTarget.SHARE_TO_BUZZ) {
                uid = FileStore.getInstance().saveBytes(this.data);
            } else {
                // Equal bytes give an equal digest, so the chat copy is keyed by content.
                uid = BytesFormatter.digest(this.data);
                try {
                    String picPath = StoragePaths.getInstance().getImagePath(uid);
                    BitmapCache.getInstance().store(picPath, this.data, this.data.length);
                } catch (IOException e) {
                    Logger.exception(e);
                    LoopScheduler.getInstance().post(new ThumbnailErrorRunnable(this));
                    return;
                }
            }
            Bitmap thumbnail = ThumbnailLoader.extractThumbnail(origin);
            if (thumbnail == null) {
                LoopScheduler.getInstance().post(new ThumbnailFailRunnable(this));
                return;
            }
            // If extractThumbnail returned origin itself, recycling it here would leave nothing to
            // compress, so only a distinct origin is recycled.
            if (thumbnail != origin) {
                origin.recycle();
            }
            // Uses the same size and quality arguments as CompressTask.
            byte[] thumbnailData = ThumbnailLoader.compressToSize(thumbnail, 7000, 80);

            // For example, original key abc gives thumbnail key abc_tn.
            String tpid = uid + "_tn";
            if (this.shareTarget == ShareTarget.SHARE_TO_BUZZ) {
                FileStore.getInstance();
                FileStore.saveFile(tpid, thumbnailData);
            } else {
                try {
                    String thumbnailPath = StoragePaths.getInstance().getThumbPath(tpid);
                    BitmapCache.getInstance().store(thumbnailPath, thumbnailData, thumbnailData.length);
                } catch (IOException e2) {
                    Logger.exception(e2);
                    LoopScheduler.getInstance().post(new ThumbnailErrorRunnable(this));
                    return;
                }
            }
            thumbnail.recycle();
            LoopScheduler.getInstance().post(new ThumbnailSuccessRunnable(this, tpid, thumbnailData, uid));
        } catch (Exception e3) {
            Logger.exception(e3);
            LoopScheduler.getInstance().post(new ThumbnailErrorRunnable(this));
        }
    }
}
