/*
 * Processing observer for a picked image. On start it calls onMessageDeleted with its start time.
 * On completion it sends the image and thumbnail as an img chat message with that same time. On
 * failure it logs the URI and shows the image-too-big toast.
 */
package com.zalsabex.ui.view.chat;

import android.net.Uri;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;

final class ImageSendListener implements com.veltenex.manager.core.ProcessingObserver {
  final BTChatView chatView;
  final Uri imageUri;
  /**
   * The shared start time links the onStarted call to the later send.
   */
  long startTime;

  ImageSendListener(BTChatView view, Uri uri) {
    this.chatView = view;
    this.imageUri = uri;
    this.startTime = com.veltenex.log.TimeUtils.nowMillis();
  }

  @Override
  public void onStarted() {
    this.chatView.onMessageDeleted(this.startTime);
  }

  @Override
  public void onComplete(String thumbPath, String imagePath) {
    com.veltenex.log.Logger.info("processingComplete, thumb=" + thumbPath + ", image=" + imagePath);
    this.chatView.sendChatMessage(this.startTime, true, imagePath, thumbPath, "img", "");
  }

  @Override
  public void onFailed(com.veltenex.manager.core.ProcessingError e) {
    com.veltenex.log.Logger.info("processingFailed, uri=%s", this.imageUri.toString());
    ToastManager.showToastRes(R.string.image_too_big);
  }
}
