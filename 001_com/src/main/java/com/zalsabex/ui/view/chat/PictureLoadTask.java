/*
 * Turns a picked image into a custom chat background. It loads the bitmap, scales it to the screen
 * width and the selection view's height, and stores the bytes under a digest-based key. It then
 * applies that key as the background and posts PictureSentTask to finish updating the UI.
 */
package com.zalsabex.ui.view.chat;

import android.net.Uri;

final class PictureLoadTask implements Runnable {
  /**
   * Holds the BBBackgroundSelectView whose height sets the target size and whose selection type is
   * set below.
   */
  final BBBackgroundSelectView chatView;
  final Uri imageUri;

  PictureLoadTask(BBBackgroundSelectView view, Uri uri) {
    this.chatView = view;
    this.imageUri = uri;
  }

  @Override
  public void run() {
    com.veltenex.log.Logger.debug("picture generated => onGetPicture");
    android.graphics.Bitmap bitmap = com.veltenex.manager.core.BitmapCache.getInstance().loadBitmap(this.imageUri, com.veltenex.app.AppConfig.maxImageWidth, com.veltenex.app.AppConfig.maxImageHeight);
    if (bitmap == null) {
      com.veltenex.log.Logger.error("can not load image:%s", this.imageUri.toString());
    } else {
              /* scale the bitmap */
      int scaleWidth = com.veltenex.log.ResourceUtil.getScreenWidth();
      int scaleHeight = this.chatView.getHeight();
      // A view that has not been laid out reports height 0, so the screen height is used instead.
      // For example, a 1080-wide screen with an unlaid view gives a 1080 by screen-height bitmap.
      if (scaleHeight == 0) {
        scaleHeight = com.veltenex.log.ResourceUtil.getScreenHeight();
      }

      // Width and height are set independently, so the source aspect ratio is not kept.
      android.graphics.Bitmap newBitmap = android.graphics.Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, false);
      this.chatView.selectedType = com.zalsabex.ui.view.chat.BBBackgroundSelectView.customType;
      byte[] imageData = com.veltenex.manager.core.BitmapCache.getInstance().toBytes(newBitmap);
      com.veltenex.manager.StickerFileStore.getInstance();
      // The key is the digest of the scaled bytes plus the selected type, so identical scaled
      // images map to the same stored file.
      String fileName = com.veltenex.log.BytesFormatter.digest(imageData) + "_" + this.chatView.selectedType;
      com.veltenex.manager.StickerFileStore.writeFileByKey(fileName, imageData, imageData.length);

      // Both bitmaps are recycled only after their bytes have been written.
      bitmap.recycle();
      newBitmap.recycle();
              /** show background */
      com.zalsabex.ui.view.chat.BBBackgroundSelectView.applyBackground(this.chatView, fileName);
      com.veltenex.loop.LoopScheduler.getInstance().post(new PictureSentTask(this));
    }
  }
}
