package com.zalsabex.ui.view.chat;

import com.veltenex.notify.Listener;

/**
 * Fired when the delivery status of a message changed: refreshes the chat list of the screen.
 */
final class MessageStatusListener implements Listener {
  final BTChatView chatView;

  MessageStatusListener(BTChatView view) {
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
