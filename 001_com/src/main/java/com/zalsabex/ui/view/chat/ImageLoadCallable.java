/*
 * Finds the most recent image path and stores its file URI in the shared Capture for later
 * sending. It then returns that image loaded at up to four times Dimens.imageSize on each side.
 */
package com.zalsabex.ui.view.chat;

import android.net.Uri;

import java.io.File;

final class ImageLoadCallable implements java.util.concurrent.Callable {
  final BTChatView chatView;
  final bolts.Capture callback;

  ImageLoadCallable(BTChatView view, bolts.Capture callback) {
    this.chatView = view;
    this.callback = callback;
  }

  @Override
  public Object call() throws Exception {
    String path = com.veltenex.manager.core.BitmapCache.findRecentImagePath();
    if (path != null) {
      Uri uri = Uri.fromFile(new File(path));
      callback.set(uri);
      return com.veltenex.manager.core.BitmapCache.getInstance().loadBitmap(uri, com.veltenex.log.Dimens.imageSize * 4, com.veltenex.log.Dimens.imageSize * 4);
    }
    // With no recent image, the task fails with this exception instead of returning a bitmap.
    throw new Exception("no image found");
  }
}
