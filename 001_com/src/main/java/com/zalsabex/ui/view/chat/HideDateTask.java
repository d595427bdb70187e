package com.zalsabex.ui.view.chat;

import com.veltenex.log.DelayedTask;

/**
 * Hides the date overlay 2000 ms after the list stopped scrolling.
 */
final class HideDateTask extends DelayedTask {
  final BTChatView chatView;

  HideDateTask(BTChatView view) {
    this.chatView = view;
  }

  @Override
  protected void start() {
    if (chatView.dateItemView != null) {
      chatView.setDateVisible(false);
    }
  }
}
