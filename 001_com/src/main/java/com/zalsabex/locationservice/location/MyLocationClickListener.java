/*
 * Resets the select view when the map's my-location button is tapped. It shows the
 * current-location row with a loading text and empties the nearby list. It also clears the chosen
 * row and turns location following back on.
 */
package com.zalsabex.locationservice.location;

import android.view.View;

import com.zalsabex.locationservice.StringIds;
import com.veltenex.geo.GeoPoint;
import com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener;

import java.util.ArrayList;

final class MyLocationClickListener implements OnMyLocationButtonClickListener {
  final SelectViewMapReadyCallback owner;

  MyLocationClickListener(SelectViewMapReadyCallback owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onMyLocationButtonClick() {
    owner.selectView.currentLocationTitle.setVisibility(View.VISIBLE);
    owner.selectView.locationItem.setVisibility(View.VISIBLE);
    owner.selectView.currentLocation.setText(StringIds.hud_loading);

    owner.selectView.nearbyList.setAdapter(new LocationListAdapter(owner.selectView, new ArrayList<GeoPoint>()));

    owner.selectView.suppressUpdates = false;
    owner.selectView.followingLocation = true;
    owner.selectView.selectedIndex = -1;
    owner.selectView.selectIndicator.setVisibility(View.INVISIBLE);
    // Returning false lets the map also run its default behaviour of moving the camera to the
    // device location.
    return false;
  }
}
