/*
 * Background task that produces one image bitmap, trying the memory cache, then disk, then a
 * download. It first waits while BTBarThreadImageManager's pause flag is set, then looks up
 * mCacheKey in the image manager. On a miss it reads the image by its id, through the resize
 * process if that is still reachable, and stores any hit under mCacheKey when that key differs
 * from the id. If nothing is found, it downloads the file to FileManager's path and reads it
 * again.
 */
package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.image.ImageLoadTask;
import com.veltenex.m.FileManager;
import com.veltenex.m.c.ImageDownloader;

import java.lang.ref.WeakReference;

public class BTBarThreadImageManager$ThreadInternalImageLoadingRunnable extends ImageLoadTask {
   @NonNull
   private WeakReference<IBTBarThumbProcess> mThumbProcess;
   private final String mImageIdForDownloadAndSave;
   private final String mCacheKey;

   public BTBarThreadImageManager$ThreadInternalImageLoadingRunnable(String imageIdForDownloadAndSave, String cacheKey, @Nullable IBTBarThumbProcess process) {
      this.mImageIdForDownloadAndSave = imageIdForDownloadAndSave;
      this.mCacheKey = cacheKey;
      this.mThumbProcess = new WeakReference<>(process);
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
         // The flag is rechecked after each wait because a wakeup does not prove it was cleared;
         // an interrupt abandons the load with null.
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
         return bitmap;
      }

      String path = FileManager.getInstance().getImageFilePath(this.mImageIdForDownloadAndSave);
      // Only a download result of 0 leads to a second disk read; any other result returns null.
      if(ImageDownloader.getInstance().download(this.mImageIdForDownloadAndSave, path, 2) == 0) {
         bitmap = getBitmapFromDisk();
         if(bitmap != null && !this.mCacheKey.equals(this.mImageIdForDownloadAndSave)) {
            BTBarImageManager.getInstance().saveBarImage(this.mCacheKey, bitmap);
         }
      }
      return bitmap;
   }
}
