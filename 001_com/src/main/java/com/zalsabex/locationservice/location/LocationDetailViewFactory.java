/*
 * Builds a detail view for a place: pinAddress picks BBMapLocationDetailView, and otherwise
 * BBMapLocationDetailCompatView is used. Both get the same coordinates and address. A whisper
 * timer is added only when earliestUpdatedStr is non-empty.
 */
package com.zalsabex.locationservice.location;

import android.content.Context;
import android.text.TextUtils;

import com.veltenex.ui.base.BBBaseActionFragmentView;
import com.veltenex.ui.base.BBBaseFragmentView;

public final class LocationDetailViewFactory {

  public static BBBaseFragmentView create(Context context, float lat, float lng, String address, boolean pinAddress, String earliestUpdatedStr) {
    BBBaseActionFragmentView view;

    if (pinAddress) {
      BBMapLocationDetailView locationDetailView = new BBMapLocationDetailView(context, lat, lng, address);
      view = locationDetailView;
      if (!TextUtils.isEmpty(earliestUpdatedStr)) {
        locationDetailView.addWhisperTimer(earliestUpdatedStr);
      }
    } else {
      BBMapLocationDetailCompatView mapLocationDetailCompatView = new BBMapLocationDetailCompatView(
          context, lat, lng, address);
      view = mapLocationDetailCompatView;
      if (!TextUtils.isEmpty(earliestUpdatedStr)) {
        mapLocationDetailCompatView.addWhisperTimer(earliestUpdatedStr);
      }
    }

    return view;
  }
}
