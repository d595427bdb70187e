package com.zalsabex.ui.view.chat;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * Network bus "core_on_message_received" (the server acknowledged a message): the chat list is refreshed.
 */
final class MessageReceivedListener extends MainThreadListener {
  final BTChatView chatView;

  MessageReceivedListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void onEvent(BusEvent event) {
    if (chatView.viewHost != null) {
      chatView.viewHost.refresh();
    }
  }
}
