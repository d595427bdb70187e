package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.PopupCallback;
import com.veltenex.data.ChatImageInfo;

/**
 * Confirms forwarding the previewed chat image: it is sent again in this chat.
 */
final class ForwardImagePreviewCallback implements PopupCallback {
  final BTChatView chatView;
  final ChatImageInfo info;

  ForwardImagePreviewCallback(BTChatView view, ChatImageInfo info) {
    this.chatView = view;
    this.info = info;
  }

  @Override
  public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
    if (!cancel) {
      chatView.resendImage(info);
    }
  }
}
