package com.zalsabex.ui.view.chat;

import android.view.View;

/**
 * Action bar home: hides the keyboard and closes the chat.
 */
final class HomeAction implements View.OnClickListener {
  final BTChatView chatView;

  HomeAction(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void onClick(View v) {
    chatView.dismissKeyboardIfShown();
    chatView.finishActivity();
  }
}
