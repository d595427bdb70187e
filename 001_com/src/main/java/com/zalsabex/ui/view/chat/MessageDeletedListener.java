package com.zalsabex.ui.view.chat;

import com.veltenex.notify.Listener;

/**
 * Fired when a message was deleted: refreshes the chat list of the screen.
 */
final class MessageDeletedListener implements Listener {
  final BTChatView chatView;

  MessageDeletedListener(BTChatView view) {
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
