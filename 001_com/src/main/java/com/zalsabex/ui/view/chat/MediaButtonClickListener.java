package com.zalsabex.ui.view.chat;

import android.view.View;

/**
 * Media button: opens or closes the attach menu.
 */
final class MediaButtonClickListener implements View.OnClickListener {
  final BTChatView chatView;

  MediaButtonClickListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void onClick(View v) {
    chatView.toggleMenuPanel(0);
  }
}
