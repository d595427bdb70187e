/*
 * Opens the location detail map for the event, which must be a LocationInfo; any other type fails
 * the cast.
 */
package com.zalsabex.ui.view.chat;

final class LocationDetailListener implements com.veltenex.notify.Listener {
  final BTChatView chatView;

  LocationDetailListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void fire(Object event) {
    com.zalsabex.locationservice.location.BBMapLocationDetailActivity.startMap(this.chatView.getActivity(), (com.veltenex.location.LocationInfo) event);
  }
}
