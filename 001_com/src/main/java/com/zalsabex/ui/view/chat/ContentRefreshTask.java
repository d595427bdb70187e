/*
 * Resets the chat view's incoming message popup when run, and skips the call when there is no
 * popup.
 */
package com.zalsabex.ui.view.chat;

final class ContentRefreshTask implements Runnable {
  final BTChatView chatView;

  ContentRefreshTask(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void run() {
    if (chatView.incomingMessagePopup != null) {
      chatView.incomingMessagePopup.reset();
    }
  }
}
