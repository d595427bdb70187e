package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.PopupCallback;
import com.veltenex.data.transfer.TextTransferable;

/**
 * Confirms forwarding shared text (share type 0): it is sent as a text message.
 * The flag is true for cancel; nothing is sent then.
 */
final class ForwardTextCallback implements PopupCallback {
  final BTChatView chatView;
  final Object shareData;

  ForwardTextCallback(BTChatView view, Object shareData) {
    this.chatView = view;
    this.shareData = shareData;
  }

  @Override
  public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
    if (cancel) {
      return;
    }
    if (shareData instanceof TextTransferable) {
      chatView.sendTextMessage(((TextTransferable) shareData).getText());
    }
  }
}
