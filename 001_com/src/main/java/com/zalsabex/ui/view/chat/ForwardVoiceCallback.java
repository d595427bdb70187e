package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.PopupCallback;

/**
 * Confirms forwarding a voice note (share type 3); no shared item of the app carries one, so it is
 * only logged.
 * The flag is true for cancel; nothing is sent then.
 */
final class ForwardVoiceCallback implements PopupCallback {
  final BTChatView chatView;
  final Object shareData;

  ForwardVoiceCallback(BTChatView view, Object shareData) {
    this.chatView = view;
    this.shareData = shareData;
  }

  @Override
  public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
    if (cancel) {
      return;
    }
    com.veltenex.log.Logger.error("cannot forward %s into a chat", shareData);
  }
}
