package com.zalsabex.ui.view.chat;

import com.veltenex.log.ScreenshotListener;
import com.veltenex.loop.MainThreadLoop;

/**
 * A screenshot taken while the chat is open is told to the other side (a screenshot notice).
 */
final class ScreenshotCallback implements ScreenshotListener {
  final BTChatView chatView;

  ScreenshotCallback(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void onScreenshot() {
    MainThreadLoop.getInstance().post(new Runnable() {
      @Override
      public void run() {
        chatView.loadMessages();
      }
    });
  }
}
