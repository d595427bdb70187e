package com.zalsabex.ui.view.chat;

import android.app.Activity;

import com.veltenex.ui.control.KeyboardUtils;

/**
 * Keeps the soft keyboard of a chat screen in step with the chat: collapsing or pausing the chat
 * closes the keyboard and tells the chat that it takes no height any more.
 */
public final class ChatController {
  private Activity activity;
  private BTChatView chatView;
  private KeyboardHeightListener keyboardListener;

  ChatController(Activity activity, BTChatView chatView, KeyboardHeightListener keyboardListener) {
    this.activity = activity;
    this.chatView = chatView;
    this.keyboardListener = keyboardListener;
  }

  /**
   * Closes the keyboard; the chat hears a keyboard height of 0.
   */
  public void collapse() {
    if (activity != null) {
      KeyboardUtils.hideKeyboard(activity);
    }
    if (keyboardListener != null) {
      keyboardListener.onKeyboardHeightChanged(0);
    }
  }

  /**
   * The chat went to the background: its keyboard closes.
   */
  public void pause() {
    collapse();
  }

  /**
   * Drops the screen, the chat and the listener; the controller does nothing afterwards.
   */
  public void release() {
    activity = null;
    chatView = null;
    keyboardListener = null;
  }
}
