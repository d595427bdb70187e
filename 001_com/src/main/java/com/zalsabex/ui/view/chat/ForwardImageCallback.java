package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.PopupCallback;
import com.veltenex.data.share.GameImageData;
import com.veltenex.data.transfer.ImageShareMessage;
import com.veltenex.sequence.MessageIdGenerator;

/**
 * Confirms forwarding a shared image (share type 1): a stored image is sent under its file id, a
 * game image as a game image.
 * The flag is true for cancel; nothing is sent then.
 */
final class ForwardImageCallback implements PopupCallback {
  final BTChatView chatView;
  final Object shareData;

  ForwardImageCallback(BTChatView view, Object shareData) {
    this.chatView = view;
    this.shareData = shareData;
  }

  @Override
  public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
    if (cancel) {
      return;
    }
    if (shareData instanceof ImageShareMessage) {
      ImageShareMessage image = (ImageShareMessage) shareData;
      chatView.sendChatMessage(MessageIdGenerator.getInstance().nextId(), chatView.whisperMode == 1, image.getFileId(), image.getFileId(), "img", image.getCaption() == null ? "" : image.getCaption());
    } else if (shareData instanceof GameImageData) {
      chatView.sendImageMessage((GameImageData) shareData);
    }
  }
}
