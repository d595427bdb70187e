/*
 * Once the map is ready, stores it on the detail view, centres it on the view's coordinates at
 * zoom 16, and adds a titled marker with the location indicator icon.
 */
package com.zalsabex.locationservice.location;

import com.zalsabex.locationservice.DrawableIds;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

final class DetailMapReadyCallback implements OnMapReadyCallback {
    final BBMapLocationDetailView detailView;

    DetailMapReadyCallback(BBMapLocationDetailView view) {
        this.detailView = view;
    }

    public final void onMapReady(GoogleMap googleMap) {
        // The map must be stored first, because the steps below read it back from the view.
        this.detailView.map = googleMap;
        LatLng latLng = new LatLng(this.detailView.latitude, this.detailView.longitude);
        this.detailView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
        this.detailView.marker = this.detailView.map.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(DrawableIds.location_indicator)).title(this.detailView.title));
        // Opening the info window at once shows the title without a tap on the marker.
        this.detailView.marker.showInfoWindow();
    }
}
