package com.zalsabex.ui.view.chat;

import com.zalsabex.ui.view.chat.share.ChatItemPostListener;
import com.veltenex.data.share.CardShareItem;
import com.veltenex.data.share.GameImageShareItem;
import com.veltenex.data.share.GameMessageShareItem;
import com.veltenex.data.share.LinkEntry;
import com.veltenex.data.transfer.ImageShareMessage;
import com.veltenex.sequence.MessageIdGenerator;

/**
 * Receives what the share picker posts into this chat: text, images, links, cards and game
 * messages (each followed by the comment typed with it), then the content the picker was opened
 * with, as a text.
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
    if (data instanceof String) {
      chatView.sendTextMessage((String) data);
    } else if (data instanceof ImageShareMessage) {
      ImageShareMessage image = (ImageShareMessage) data;
      chatView.sendChatMessage(MessageIdGenerator.getInstance().nextId(), chatView.whisperMode == 1, image.getFileId(), image.getFileId(), "img", image.getCaption() == null ? "" : image.getCaption());
    } else if (data instanceof LinkEntry) {
      LinkEntry link = (LinkEntry) data;
      chatView.sendLinkMessage(link.getUrl(), link.getTitle(), link.getDescription(), link.getImageUrl(), link.getSourceId(), chatView.whisperMode == 1);
    } else if (data instanceof CardShareItem) {
      CardShareItem card = (CardShareItem) data;
      chatView.sendLinkMessage(card.getUrl(), card.getTitle(), card.getDescription(), card.getImageUrl(), -1, chatView.whisperMode == 1);
      sendComment(card.getComment());
    } else if (data instanceof GameMessageShareItem) {
      GameMessageShareItem message = (GameMessageShareItem) data;
      chatView.sendTextMessage(message.getMessage());
      sendComment(message.getComment());
    } else if (data instanceof GameImageShareItem) {
      // a web page's shared image (WebShareItem) is sent the same way
      GameImageShareItem image = (GameImageShareItem) data;
      sendStoredImage(image.getImageName());
      sendComment(image.getComment());
    }
    if (content != null && !content.isEmpty()) {
      chatView.sendTextMessage(content);
    }
  }

  /** An image stored under the given name is sent, thumbnail and image alike. */
  private void sendStoredImage(String name) {
    if (name != null && !name.isEmpty()) {
      chatView.sendChatMessage(MessageIdGenerator.getInstance().nextId(), chatView.whisperMode == 1, name, name, "img", "");
    }
  }

  /** The comment typed in the share popup follows as a text. */
  private void sendComment(String comment) {
    if (comment != null && !comment.trim().isEmpty()) {
      chatView.sendTextMessage(comment.trim());
    }
  }
}
