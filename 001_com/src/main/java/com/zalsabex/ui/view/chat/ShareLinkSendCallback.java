package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.PopupCallback;
import android.widget.EditText;
import com.veltenex.data.share.LinkEntry;

/**
 * Confirms sending the shared link: the link goes out, followed by what the user typed as a text.
 */
final class ShareLinkSendCallback implements PopupCallback {
  final BTChatView chatView;
  final Object shareData;
  final EditText messageText;

  ShareLinkSendCallback(BTChatView view, Object shareData, EditText messageText) {
    this.chatView = view;
    this.shareData = shareData;
    this.messageText = messageText;
  }

  @Override
  public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
    if (cancel || !(shareData instanceof LinkEntry)) {
      return;
    }
    LinkEntry link = (LinkEntry) shareData;
    chatView.sendLinkMessage(link.getUrl(), link.getTitle(), link.getDescription(), link.getImageUrl(), link.getSourceId(), chatView.whisperMode == 1);
    String typed = messageText == null ? "" : messageText.getText().toString().trim();
    if (!typed.isEmpty()) {
      chatView.sendTextMessage(typed);
    }
  }
}
