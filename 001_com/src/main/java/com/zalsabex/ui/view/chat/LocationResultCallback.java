package com.zalsabex.ui.view.chat;

import android.content.Intent;
import android.app.Activity;
import com.veltenex.ui.base.ResultCallback;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.Logger;

/**
 * Request 1041: the picked place ("location", GeoPoint.toTransferString) is sent as a location.
 */
final class LocationResultCallback implements ResultCallback {
  final BTChatView chatView;

  LocationResultCallback(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void run(int resultCode, Object data) {
    if (resultCode == Activity.RESULT_OK && data instanceof Intent) {
      String location = ((Intent) data).getStringExtra("location");
      if (location == null) {
        return;
      }
      try {
        GeoPoint point = new GeoPoint();
        point.fromTransferString(location);
        chatView.sendFileMessage(point);
      } catch (Exception e) {
        Logger.exception(e);
      }
    }
  }
}
