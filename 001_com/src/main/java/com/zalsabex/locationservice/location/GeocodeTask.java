package com.zalsabex.locationservice.location;

import com.veltenex.data.RequestId;
import com.veltenex.geo.GeoPoint;
import com.veltenex.loop.LoopScheduler;

import java.util.List;

/**
 * Background geocode for selectedLocation. Each task gets a fresh RequestId, and only the task
 * matching view.currentQuery may publish results.
 */
final class GeocodeTask implements Runnable {
  final BBMapLocationSelectView view;
  public RequestId query;

  GeocodeTask(BBMapLocationSelectView view) {
    this.view = view;
    this.query = new RequestId();
  }

  @Override
  public final void run() {
    // A newer query or a destroyed view (selectedLocation null) makes this task stale. The point is
    // kept here, as onDestroy may clear selectedLocation while the first lookup runs.
    GeoPoint location = this.view.selectedLocation;
    if (location == null || !this.query.equals(view.currentQuery))
      return;

    List<GeoPoint> locations = this.view.getLocationFromGeocoder();
    // Falls back to GeocodeHelper when the first lookup gives null.
    if (locations == null) {
      locations = GeocodeHelper.requestGeocodeResults(location, this.view.mode);
    }
    // Checked again because currentQuery can change while the lookup runs.
    if (this.query.equals(this.view.currentQuery))
      LoopScheduler.getInstance().post(new GeocodeResultTask(this, locations));
  }
}
