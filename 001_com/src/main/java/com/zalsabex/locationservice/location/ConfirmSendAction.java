/*
 * Title-bar send action that returns the chosen place to the calling activity and closes the
 * screen.
 */
package com.zalsabex.locationservice.location;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.locationservice.DrawableIds;
import com.zalsabex.locationservice.LocationServiceViewIds;
import com.veltenex.ui.control.BadgeItem;

final class ConfirmSendAction extends BadgeItem {
  final BBMapLocationSelectView view;

  ConfirmSendAction(BBMapLocationSelectView view) {
    this.view = view;
  }

  @Override
  public final int getDrawable() {
    return DrawableIds.titlebar_ic_send_a;
  }

  @Override
  public final void doAction(View v) {

    // Does nothing until a lookup has filled in an address, so a point without an address is never
    // sent.
    if (this.view.selectedLocation == null
        || TextUtils.isEmpty(this.view.selectedLocation.address)) {
      return;
    }
    Intent intent = new Intent();
    intent.putExtra("location",
        this.view.selectedLocation.toTransferString());
    // -1 is Activity.RESULT_OK; the caller reads the point from the "location" extra.
    view.getActivity().setResult(-1, intent);
    FragmentManager fragmentManager = view.getActivity()
        .getSupportFragmentManager();
    // The map fragment is removed only while it is still attached, and before the activity
    // finishes.
    if (fragmentManager
        .findFragmentById(LocationServiceViewIds.mapView) != null) {
      fragmentManager.beginTransaction().remove(this.view.mapFragment)
          .commit();
    }
    view.finishActivity();
  }
}
