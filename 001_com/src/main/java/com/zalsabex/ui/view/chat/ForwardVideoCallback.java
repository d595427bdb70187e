package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.PopupCallback;
import com.veltenex.data.share.LinkEntry;

/**
 * Confirms forwarding a video (share type 10): a video link is sent as a link message.
 * The flag is true for cancel; nothing is sent then.
 */
final class ForwardVideoCallback implements PopupCallback {
  final BTChatView chatView;
  final Object shareData;

  ForwardVideoCallback(BTChatView view, Object shareData) {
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
    } else {
      com.veltenex.log.Logger.error("cannot forward %s into a chat", shareData);
    }
  }
}
