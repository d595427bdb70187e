package com.zalsabex.ui.view.chat;

import com.veltenex.notify.Listener;

/**
 * Fired with the id of a received flake (Integer); the chat drops its flakes over the screen.
 */
final class FlakeReceivedListener implements Listener {
  final BTChatView chatView;

  FlakeReceivedListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void fire(Object data) {
    if (data instanceof Integer) {
      chatView.showFlakes((Integer) data);
    }
  }
}
