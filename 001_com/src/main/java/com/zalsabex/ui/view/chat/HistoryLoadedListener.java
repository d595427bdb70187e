package com.zalsabex.ui.view.chat;

import com.veltenex.notify.Listener;

/**
 * Fired when older history was loaded: refreshes the chat list of the screen.
 */
final class HistoryLoadedListener implements Listener {
  final BTChatView chatView;

  HistoryLoadedListener(BTChatView view) {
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
