package com.zalsabex.ui.view.chat;

import com.veltenex.notify.Listener;

/**
 * Fired when a chat background was picked: onShowView applies it when the chat shows again.
 */
final class BackgroundChangedListener implements Listener {
  final BTChatView chatView;

  BackgroundChangedListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void fire(Object data) {
    chatView.backgroundChanged = true;
  }
}
