package com.zalsabex.ui.view.chat;

import android.view.View;

/**
 * A tap on the whisper tutorial removes it.
 */
final class TutorialClickListener implements View.OnClickListener {
  final BTChatView chatView;

  TutorialClickListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void onClick(View v) {
    chatView.removeTutorial();
  }
}
