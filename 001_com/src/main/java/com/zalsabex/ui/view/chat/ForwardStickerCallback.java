package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.PopupCallback;
import com.veltenex.data.share.BuzzShareInfo;

/**
 * Confirms forwarding a sticker (share type 2): a sticker name is sent as a sticker, a shared buzz or
 * bar item as a sticker share.
 * The flag is true for cancel; nothing is sent then.
 */
final class ForwardStickerCallback implements PopupCallback {
  final BTChatView chatView;
  final Object shareData;

  ForwardStickerCallback(BTChatView view, Object shareData) {
    this.chatView = view;
    this.shareData = shareData;
  }

  @Override
  public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
    if (cancel) {
      return;
    }
    if (shareData instanceof String) {
      chatView.sendPhotoPath((String) shareData);
    } else if (shareData instanceof BuzzShareInfo) {
      chatView.sendStickerMessage((BuzzShareInfo) shareData);
    }
  }
}
