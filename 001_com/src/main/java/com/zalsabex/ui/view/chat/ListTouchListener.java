package com.zalsabex.ui.view.chat;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the message list closes the keyboard and the attach menu; the list still scrolls.
 */
final class ListTouchListener implements View.OnTouchListener {
  final BTChatView chatView;

  ListTouchListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      chatView.dismissKeyboardIfShown();
      if (chatView.menuPanel != null && chatView.menuPanel.isPanelVisible()) {
        chatView.rotateMediaButton(true);
        chatView.menuPanel.setVisibility(View.GONE);
      }
    }
    return false;
  }
}
