/*
 * Loads a large GIF as a Drawable, from disk when the file exists at StoragePaths' path and
 * otherwise after downloading it there. Like the other loaders, it first waits on
 * BTBarThreadImageManager's pause lock. It returns null when interrupted, or when the file is
 * absent and the download result is not 0.
 */
package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.zalsabex.bars.manager.BTBarImageManager;
import pl.droidsonroids.gif.GifDrawable;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.Logger;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.file.ImageDownloader;

import java.io.IOException;

public class BTBarThreadImageManager$ThreadInternalLargeGifImageLoadingRunnable {
   private final String mImageIdForDownloadAndSave;

   public BTBarThreadImageManager$ThreadInternalLargeGifImageLoadingRunnable(String imageIdForDownloadAndSave) {
      this.mImageIdForDownloadAndSave = imageIdForDownloadAndSave;
   }

   /**
    * Decodes the file as an animated GifDrawable. If that throws IOException, the error is logged
    * and the image manager's bitmap for the same path is wrapped as a static drawable instead.
    */
   private Drawable getDrawableFromDisk(String path) {
      try {
         GifDrawable gifDrawable = new GifDrawable(path);
         return gifDrawable;
      } catch (IOException e) {
         Logger.log(e);
         BTBarImageManager imageManager = BTBarImageManager.getInstance();
         Bitmap bitmap = imageManager.getImage(path);
         return ResourceUtil.toDrawable(bitmap);
      }
   }

   @Nullable
   public Drawable load() {
      // blocks while image loading is paused
      synchronized(BTBarThreadImageManager.getPauseWorkLock()) {
         while(BTBarThreadImageManager.getPauseWork()) {
            try {
               BTBarThreadImageManager.getPauseWorkLock().wait();
            } catch (InterruptedException e) {
               return null;
            }
         }
      }

      Drawable drawable = null;
      String path = StoragePaths.getInstance().getImagePath(this.mImageIdForDownloadAndSave);
      if(StoragePaths.fileExists(path)) {
         drawable = getDrawableFromDisk(path);
      } else if(ImageDownloader.getInstance().download(this.mImageIdForDownloadAndSave, path, 1) == 0) {
         drawable = getDrawableFromDisk(path);
      }
      return drawable;
   }
}
