package com.zalsabex.ui.view.chat;

/**
 * Removes the whisper tutorial 3000 ms after it was shown.
 */
final class RemoveTutorialRunnable implements Runnable {
  final BTChatView chatView;

  RemoveTutorialRunnable(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void run() {
    chatView.removeTutorial();
  }
}
