package com.zalsabex.ui.view.chat;

import com.veltenex.log.DelayedTask;

/**
 * Enables the hold-to-talk button again 1200 ms after a voice note.
 */
final class EnableHoldButtonTask extends DelayedTask {
  final BTChatView chatView;

  EnableHoldButtonTask(BTChatView view) {
    this.chatView = view;
  }

  @Override
  protected void start() {
    if (chatView.voiceNoteHoldButton != null) {
      chatView.voiceNoteHoldButton.setEnabled(true);
    }
  }
}
