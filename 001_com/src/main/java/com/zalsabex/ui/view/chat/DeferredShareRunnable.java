package com.zalsabex.ui.view.chat;

/**
 * Asks, 400 ms later, whether to forward the pending shared content into this chat.
 */
final class DeferredShareRunnable implements Runnable {
  final BTChatView chatView;

  DeferredShareRunnable(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void run() {
    chatView.showShareConfirm();
  }
}
