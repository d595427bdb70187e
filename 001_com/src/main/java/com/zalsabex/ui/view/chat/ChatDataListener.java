/*
 * Casts each non-null notification to ChatDataEvent and passes it to
 * BTChatView.onChatDataReceived; a null event is dropped.
 */
package com.zalsabex.ui.view.chat;

final class ChatDataListener implements com.veltenex.notify.Listener {
  final BTChatView chatView;

  ChatDataListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void fire(Object event) {
    if (event != null) {
      com.veltenex.data.ChatDataEvent chatObj = ((com.veltenex.data.ChatDataEvent) event);
      BTChatView.onChatDataReceived(chatView, chatObj);
    }
  }
}
