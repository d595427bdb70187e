/*
 * Processing observer for GIFs. On completion it sends the image and thumbnail as a chat message
 * of type gif; on failure it shows the image-too-big toast.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;

final class GifSendListener implements com.veltenex.manager.core.ProcessingObserver {
  final BTChatView chatView;
  /**
   * Set at creation and passed along as the message's start time.
   */
  long startTime;

  GifSendListener(BTChatView view) {
    this.chatView = view;
    this.startTime = com.veltenex.log.TimeUtils.nowMillis();
  }

  @Override
  public void onStarted() {

  }

  @Override
  public void onComplete(String thumbPath, String imagePath) {
    this.chatView.sendChatMessage(this.startTime, true, imagePath, thumbPath, "gif", "");
  }

  @Override
  public void onFailed(com.veltenex.manager.core.ProcessingError e) {
    ToastManager.showToastRes(R.string.image_too_big);
  }
}
