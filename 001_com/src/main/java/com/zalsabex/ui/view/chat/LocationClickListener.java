/*
 * Click handler for the location prompt popup, which it dismisses first. If privacy settings
 * forbid sharing, it enables location sharing and opens the map, and a PermissionCheckException is
 * only logged. If sharing is already allowed, it opens the map when a provider is enabled and the
 * system location settings when none is.
 */
package com.zalsabex.ui.view.chat;

import android.content.Intent;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.base.PopupHelper;

final class LocationClickListener implements View.OnClickListener {
  final BTChatView chatView;
  final PopupHelper popup;

  LocationClickListener(BTChatView view, PopupHelper popupHelper) {
    this.chatView = view;
    this.popup = popupHelper;
  }

  @Override
  public void onClick(View v) {
    this.popup.dismiss();
    if (!com.veltenex.manager.PrivacySettings.getInstance().canShareLocation()) {
      try {
        com.veltenex.manager.PrivacySettings.getInstance().setLocationEnabled(true);
        // startMap is inside the try, so if enabling throws, the map does not open.
        com.zalsabex.locationservice.location.BBMapLocationActivity.startMap(this.chatView.getActivity());
      } catch (com.veltenex.permission.PermissionCheckException e) {
        com.veltenex.log.Logger.exception(e);
      }
    } else {
      com.zalsabex.locationservice.location.LocationService.getInstance();
      // Sharing allowed but no provider enabled opens the system location settings; if none
      // exists, a toast is shown. With a provider enabled, the map opens.
      if (!com.zalsabex.locationservice.location.LocationService.isAnyProviderEnabled()) {
        try {
          this.chatView.getActivity().startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (android.content.ActivityNotFoundException e) {
          com.veltenex.log.Logger.exception(e);
          com.veltenex.manager.core.ToastManager.showToastRes(R.string.hud_location_settings_not_found);
        }
      } else {
        com.zalsabex.locationservice.location.BBMapLocationActivity.startMap(this.chatView.getActivity());
      }
    }
  }
}
