package com.zalsabex.ui.view.chat;

/**
 * Told the height the soft keyboard takes from the chat (0 when it is closed).
 */
interface KeyboardHeightListener {
  void onKeyboardHeightChanged(int height);
}
