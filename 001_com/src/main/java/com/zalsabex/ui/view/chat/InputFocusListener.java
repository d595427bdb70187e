package com.zalsabex.ui.view.chat;

import android.view.View;

/**
 * When the input gains focus the attach menu closes and the tutorial goes away.
 */
final class InputFocusListener implements View.OnFocusChangeListener {
  final BTChatView chatView;

  InputFocusListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      if (chatView.menuPanel != null && chatView.menuPanel.isPanelVisible()) {
        chatView.rotateMediaButton(true);
        chatView.menuPanel.setVisibility(View.GONE);
      }
      chatView.removeTutorial();
    }
  }
}
