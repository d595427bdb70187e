package com.zalsabex.ui.view.chat;

import com.veltenex.notify.Listener;

/**
 * Fired when the buddy's info changed: refreshes the chat list of the screen.
 */
final class BuddyInfoChangedListener implements Listener {
  final BTChatView chatView;

  BuddyInfoChangedListener(BTChatView view) {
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
