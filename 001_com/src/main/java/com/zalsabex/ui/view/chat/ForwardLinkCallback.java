package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.PopupCallback;
import com.veltenex.data.share.LinkEntry;

/**
 * Confirms forwarding a web link (share type 9): it is sent as a link message.
 * The flag is true for cancel; nothing is sent then.
 */
final class ForwardLinkCallback implements PopupCallback {
  final BTChatView chatView;
  final Object shareData;

  ForwardLinkCallback(BTChatView view, Object shareData) {
    this.chatView = view;
    this.shareData = shareData;
  }

  @Override
  public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
    if (cancel) {
      return;
    }
    if (shareData instanceof LinkEntry) {
      LinkEntry link = (LinkEntry) shareData;
      chatView.sendLinkMessage(link.getUrl(), link.getTitle(), link.getDescription(), link.getImageUrl(), link.getSourceId(), chatView.whisperMode == 1);
    }
  }
}
