package com.zalsabex.ui.view.chat;

/**
 * Shows the whisper tutorial once the chat is laid out.
 */
final class WhisperTutorialRunnable implements Runnable {
  final BTChatView chatView;

  WhisperTutorialRunnable(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void run() {
    chatView.showWhisperTutorial();
  }
}
