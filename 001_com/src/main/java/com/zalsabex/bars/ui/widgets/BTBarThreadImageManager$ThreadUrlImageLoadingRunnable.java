/*
 * Background task that loads an image identified by a URL, using the save name the image manager
 * derives from that URL. load waits on the shared pause lock, then reads the saved file. On a miss
 * it starts an asynchronous download whose callback holds this task, and returns null at once.
 * updateUI hands a bitmap to a ShowImageRunnable posted on the MessageLoop.
 */
package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.image.ImageLoadTask;
import com.veltenex.loop.MessageLoop;
import com.veltenex.manager.file.DownloadManager;

import java.lang.ref.WeakReference;

public class BTBarThreadImageManager$ThreadUrlImageLoadingRunnable extends ImageLoadTask {
   /**
    * The view, the resize process and the failure listener are all held weakly, so an unfinished
    * download keeps none of them alive.
    */
   WeakReference<BTBarThreadThumbBaseView> mView;
   private WeakReference<IBTBarThumbProcess> mIThumbProcessWeakReference;
   /**
    * Name the downloaded file is saved under and read back by, so the disk reads and the download
    * agree on one key.
    */
   final String mImageSaveKey;
   private final String mImageUrl;
   WeakReference<IBTBarUrlDownloadFailure> mUrlDownloadFailureWeakReference;

   public BTBarThreadImageManager$ThreadUrlImageLoadingRunnable(String imageUrl, BTBarThreadThumbBaseView view, IBTBarThumbProcess process, IBTBarUrlDownloadFailure failure) {
      this.mImageUrl = imageUrl;
      this.mImageSaveKey = BTBarImageManager.getInstance().getUrlImageName(this.mImageUrl);
      this.mView = new WeakReference<>(view);
      this.mIThumbProcessWeakReference = new WeakReference<>(process);
      this.mUrlDownloadFailureWeakReference = new WeakReference<>(failure);
   }

   @Nullable
   final Bitmap loadBitmapFromDisk() {
      IBTBarThumbProcess process = this.mIThumbProcessWeakReference.get();
      Bitmap bitmap;
      if(process == null) {
         bitmap = BTBarImageManager.getInstance().getImage(this.mImageSaveKey);
      } else {
         bitmap = process.loadResizeImageFromDisk(this.mImageSaveKey);
      }

      return bitmap;
   }

   @Override
   public Bitmap load() {
      // blocks while image loading is paused
      synchronized(BTBarThreadImageManager.getPauseWorkLock()) {
         // Rechecked after each wait because a wakeup does not prove the flag was cleared; an
         // interrupt returns null without starting a download.
         while(BTBarThreadImageManager.getPauseWork()) {
            try {
               BTBarThreadImageManager.getPauseWorkLock().wait();
            } catch (InterruptedException e) {
               return null;
            }
         }
      }

      Bitmap bitmap = this.loadBitmapFromDisk();
      if(bitmap == null) {
         // not on disk yet: download it, the callback delivers the result
         DownloadManager.getInstance().downloadWithKey(this.mImageUrl, this.mImageSaveKey, new BTBarThreadImageManager$ThreadUrlImageLoadingRunnable$ImageDownloadCallback(this));
      }

      return bitmap;
   }

   public void updateUI(Bitmap bitmap) {
      MessageLoop.getInstance().post(new BTBarThreadImageManager$ThreadUrlImageLoadingRunnable$ShowImageRunnable(this, bitmap));
   }
}
