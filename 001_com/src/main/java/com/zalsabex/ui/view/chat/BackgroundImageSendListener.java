/*
 * Processing observer that sends the finished image and thumbnail as a chat message tagged with
 * the id given at construction, and shows the image-too-big toast on failure.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;

final class BackgroundImageSendListener implements com.veltenex.manager.core.ProcessingObserver {
  final BTChatView chatView;
  final String tag;
  /**
   * Captured at construction and passed to sendChatMessage as the message's start time.
   */
  long startTime;

  BackgroundImageSendListener(BTChatView view, String id) {
    this.chatView = view;
    this.tag = id;
    this.startTime = com.veltenex.log.TimeUtils.nowMillis();
  }

  @Override
  public void onStarted() {

  }

  @Override
  public void onComplete(String thumbPath, String imagePath) {
    this.chatView.sendChatMessage(this.startTime, true, imagePath, thumbPath, this.tag, "");
  }

  @Override
  public void onFailed(com.veltenex.manager.core.ProcessingError e) {
    ToastManager.showToastRes(R.string.image_too_big);
  }
}
