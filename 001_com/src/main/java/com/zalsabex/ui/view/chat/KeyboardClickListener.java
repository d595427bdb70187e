package com.zalsabex.ui.view.chat;

import android.view.View;

/**
 * Keyboard button: switches the input back to typing.
 */
final class KeyboardClickListener implements View.OnClickListener {
  final BTChatView chatView;

  KeyboardClickListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void onClick(View v) {
    chatView.switchToKeyboardMode();
  }
}
