package com.zalsabex.ui.view.chat;

import com.veltenex.notify.Listener;

/**
 * Fired when a message failed to send: refreshes the chat list of the screen.
 */
final class MessageFailedListener implements Listener {
  final BTChatView chatView;

  MessageFailedListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void fire(Object data) {
    // The chat list is redrawn from the store.
    if (chatView.viewHost != null) {
      chatView.viewHost.refresh();
    }
  }
}
