package com.zalsabex.ui.view.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageButton;

/**
 * Enables the send button only while the input holds text.
 */
final class InputTextWatcher implements TextWatcher {
  final BTChatView chatView;
  final ImageButton sendButton;

  InputTextWatcher(BTChatView view, ImageButton sendButton) {
    this.chatView = view;
    this.sendButton = sendButton;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    if (sendButton != null) {
      chatView.updateSendButton(sendButton);
    }
  }
}
