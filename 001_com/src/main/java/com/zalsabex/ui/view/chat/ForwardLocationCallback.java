package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.PopupCallback;
import com.veltenex.geo.GeoPoint;
import com.veltenex.data.share.GameFormattedData;

/**
 * Confirms forwarding a place (share type 6): a point is sent as a location, formatted game data
 * as a game location card.
 * The flag is true for cancel; nothing is sent then.
 */
final class ForwardLocationCallback implements PopupCallback {
  final BTChatView chatView;
  final Object shareData;

  ForwardLocationCallback(BTChatView view, Object shareData) {
    this.chatView = view;
    this.shareData = shareData;
  }

  @Override
  public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
    if (cancel) {
      return;
    }
    if (shareData instanceof GeoPoint) {
      chatView.sendFileMessage((GeoPoint) shareData);
    } else if (shareData instanceof GameFormattedData) {
      chatView.sendLocationMessage((GameFormattedData) shareData);
    }
  }
}
