package com.zalsabex.ui.view.chat;

import android.view.View;

/**
 * Send button: sends the typed text.
 */
final class SendClickListener implements View.OnClickListener {
  final BTChatView chatView;

  SendClickListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void onClick(View v) {
    chatView.sendTypedText();
  }
}
