package com.zalsabex.ui.view.chat;

import android.view.View;

/**
 * Microphone button: switches the input to hold-to-talk.
 */
final class VoiceNoteClickListener implements View.OnClickListener {
  final BTChatView chatView;

  VoiceNoteClickListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void onClick(View v) {
    chatView.switchToVoiceNoteMode();
  }
}
