package com.zalsabex.ui.view.chat;

import com.veltenex.notify.Listener;

/**
 * Fired when the typing status of the other side changed: refreshes the chat list of the screen.
 */
final class TypingStatusListener implements Listener {
  final BTChatView chatView;

  TypingStatusListener(BTChatView view) {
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
