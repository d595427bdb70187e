package com.zalsabex.ui.view.chat;

import com.veltenex.notify.Listener;

/**
 * Fired when the chat's settings changed: the background is applied again.
 */
final class ChatInfoChangedListener implements Listener {
  final BTChatView chatView;

  ChatInfoChangedListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void fire(Object data) {
    if (chatView.viewHost != null) {
      chatView.applyChatBackground();
    }
  }
}
