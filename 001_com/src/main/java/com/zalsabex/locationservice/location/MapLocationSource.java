/*
 * Lets the select view feed location fixes to the map: activate stores the map's listener in
 * view.locationListener and deactivate clears it.
 */
package com.zalsabex.locationservice.location;

import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.LocationSource.OnLocationChangedListener;

final class MapLocationSource implements LocationSource {
  final BBMapLocationSelectView view;

  MapLocationSource(BBMapLocationSelectView view) {
    this.view = view;
  }

  @Override
  public final void activate(OnLocationChangedListener listener) {
    view.locationListener = listener;
  }

  @Override
  public final void deactivate() {
    view.locationListener = null;
  }
}
