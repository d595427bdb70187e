package com.zalsabex.ui.view.chat;

import com.zalsabex.ui.view.chat.share.ChatItemPostListener;
import com.veltenex.data.share.LinkEntry;
import com.veltenex.data.transfer.TextTransferable;
import com.veltenex.data.transfer.ImageShareMessage;
import com.veltenex.sequence.MessageIdGenerator;

/**
 * Receives what the share picker posts into this chat: text, an image or a link, then the
 * content the picker was opened with, as a text.
 */
final class ShareToChatListener implements ChatItemPostListener {
  final BTChatView chatView;
  final String content;

  ShareToChatListener(BTChatView view, String content) {
    this.chatView = view;
    this.content = content;
  }

  @Override
  public void onPost(Object data, int tag) {
    if (data instanceof TextTransferable) {
      chatView.sendTextMessage(((TextTransferable) data).getText());
    } else if (data instanceof ImageShareMessage) {
      ImageShareMessage image = (ImageShareMessage) data;
      chatView.sendChatMessage(MessageIdGenerator.getInstance().nextId(), chatView.whisperMode == 1, image.getFileId(), image.getFileId(), "img", image.getCaption() == null ? "" : image.getCaption());
    } else if (data instanceof LinkEntry) {
      LinkEntry link = (LinkEntry) data;
      chatView.sendLinkMessage(link.getUrl(), link.getTitle(), link.getDescription(), link.getImageUrl(), link.getSourceId(), chatView.whisperMode == 1);
    }
    if (content != null && !content.isEmpty()) {
      chatView.sendTextMessage(content);
    }
  }
}
