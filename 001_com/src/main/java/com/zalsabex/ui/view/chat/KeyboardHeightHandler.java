package com.zalsabex.ui.view.chat;

/**
 * When the keyboard opens the list scrolls to its newest message.
 */
final class KeyboardHeightHandler implements KeyboardHeightListener {
  final BTChatView chatView;

  KeyboardHeightHandler(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void onKeyboardHeightChanged(int height) {
    if (height > 0 && chatView.viewHost != null) {
      chatView.viewHost.setVisible(true);
    }
  }
}
