/*
 * Background task for a full-size image that also puts the thumbnail on screen while the large
 * file downloads. It waits on the shared pause lock, then tries the memory cache under mCacheKey
 * and the disk copy by id, and returns any hit at once. On a miss it queues the thumbnail display
 * through Bolts tasks, then downloads the large image and reads it back from disk. mIsLoaded
 * records whether the returned bitmap is the large image itself.
 */
package com.zalsabex.bars.ui.widgets;

import bolts.Task;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.image.ImageLoadTask;
import com.veltenex.m.FileManager;
import com.veltenex.m.c.ImageDownloader;

import java.lang.ref.WeakReference;

public class BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable extends ImageLoadTask {
   /**
    * Held weakly, so a pending load does not keep the target view alive.
    */
   WeakReference<BTBarThreadFullImageView> mImageVieWeakReference;
   @NonNull
   private WeakReference<IBTBarThumbProcess> mThumbProcess;
   final String mImageIdForDownloadAndSave;
   private final String mCacheKey;
   /**
    * Set true on a cache or disk hit or after a successful download and read; it stays false when
    * the large image could not be obtained.
    */
   boolean mIsLoaded;

   public BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable(String imageIdForDownloadAndSave, String cacheKey, @Nullable IBTBarThumbProcess process, BTBarThreadFullImageView view) {
      this.mImageIdForDownloadAndSave = imageIdForDownloadAndSave;
      this.mCacheKey = cacheKey;
      this.mThumbProcess = new WeakReference<>(process);
      this.mImageVieWeakReference = new WeakReference<>(view);
   }

   private Bitmap getBitmapFromDisk() {
      IBTBarThumbProcess process = this.mThumbProcess.get();
      Bitmap bitmap;
      if(process != null) {
         bitmap = process.loadResizeImageFromDisk(this.mImageIdForDownloadAndSave);
      } else {
         bitmap = BTBarImageManager.getInstance().getImage(this.mImageIdForDownloadAndSave);
      }

      return bitmap;
   }

   @Override
   public Bitmap load() {
      // blocks while image loading is paused
      synchronized(BTBarThreadImageManager.getPauseWorkLock()) {
         // Rechecked after each wait, since a wakeup does not prove the flag was cleared; an
         // interrupt returns null before any thumbnail work starts.
         while(BTBarThreadImageManager.getPauseWork()) {
            try {
               BTBarThreadImageManager.getPauseWorkLock().wait();
            } catch (InterruptedException e) {
               return null;
            }
         }
      }

      Bitmap bitmap = BTBarImageManager.getInstance().getImage(this.mCacheKey);
      if(bitmap == null) {
         bitmap = getBitmapFromDisk();
         if(bitmap != null && !this.mCacheKey.equals(this.mImageIdForDownloadAndSave)) {
            BTBarImageManager.getInstance().saveBarImage(this.mCacheKey, bitmap);
         }
      }
      if(bitmap != null) {
         this.mIsLoaded = true;
         return bitmap;
      }

      // show the thumbnail while the large image is downloaded
      String thumbId = BTBarImageManager.getInstance().getThumbId(this.mImageIdForDownloadAndSave);
      Bitmap thumb = BTBarImageManager.getInstance().getImage(thumbId);
      if(thumb == null) {
         // The thumbnail is not in memory, so $ThumbnailDownload runs first and $ThumbnailShow continues on
         // UI_THREAD_EXECUTOR.
         Task.call(new BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable$ThumbnailDownload(this, thumbId))
               .continueWith(new BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable$ThumbnailShow(this), Task.UI_THREAD_EXECUTOR, null);
      } else {
         // The thumbnail is already in memory, so only the UI-thread step $CachedThumbnailShow is queued.
         Task.call(new BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable$CachedThumbnailShow(this, thumb), Task.UI_THREAD_EXECUTOR);
      }

      String path = FileManager.getInstance().getImageFilePath(this.mImageIdForDownloadAndSave);
      // Runs on this thread after the thumbnail work is queued, so the thumbnail can appear before
      // this download returns. A result other than 0 leaves bitmap null and mIsLoaded false.
      if(ImageDownloader.getInstance().download(this.mImageIdForDownloadAndSave, path, 1) == 0) {
         bitmap = getBitmapFromDisk();
         this.mIsLoaded = bitmap != null;
         if(bitmap != null && !this.mCacheKey.equals(this.mImageIdForDownloadAndSave)) {
            BTBarImageManager.getInstance().saveBarImage(this.mCacheKey, bitmap);
         }
      }
      return bitmap;
   }
}
