package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.PopupCallback;

/**
 * Confirms forwarding a contact (share type 7, the user id): it is sent as a contact card.
 * The flag is true for cancel; nothing is sent then.
 */
final class ForwardContactCallback implements PopupCallback {
  final BTChatView chatView;
  final Object shareData;

  ForwardContactCallback(BTChatView view, Object shareData) {
    this.chatView = view;
    this.shareData = shareData;
  }

  @Override
  public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
    if (cancel) {
      return;
    }
    if (shareData instanceof Integer) {
      chatView.showMessageAt((Integer) shareData);
    }
  }
}
