package com.zalsabex.ui.view.chat;

import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;
import com.veltenex.geo.GeoPoint;
import com.veltenex.notify.Listener;

/**
 * Fired with the GeoPoint of a tapped location cell (MapClickListener); the chat opens it on the map.
 */
final class LocationOpenListener implements Listener {
  final BTChatView chatView;

  LocationOpenListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void fire(Object data) {
    if (data instanceof GeoPoint) {
      BBMapLocationDetailActivity.startMap(chatView.getContext(), (GeoPoint) data);
    }
  }
}
