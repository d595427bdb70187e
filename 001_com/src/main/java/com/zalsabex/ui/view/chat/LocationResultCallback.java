package com.zalsabex.ui.view.chat;

import android.content.Intent;
import android.app.Activity;
import com.veltenex.ui.base.ResultCallback;
import com.veltenex.geo.GeoPoint;
import org.json.JSONObject;
import com.veltenex.log.Logger;

/**
 * Request 1041: the picked place ("location", the point as JSON) is sent as a location.
 */
final class LocationResultCallback implements ResultCallback {
  final BTChatView chatView;

  LocationResultCallback(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void run(int resultCode, Object data) {
    if (resultCode == Activity.RESULT_OK && data instanceof Intent) {
      String json = ((Intent) data).getStringExtra("location");
      if (json == null) {
        return;
      }
      try {
        JSONObject o = new JSONObject(json);
        GeoPoint point = new GeoPoint(o.optDouble("latitude"), o.optDouble("longitude"));
        point.title = o.optString("title", null);
        point.address = o.optString("address", null);
        chatView.sendFileMessage(point);
      } catch (Exception e) {
        Logger.exception(e);
      }
    }
  }
}
