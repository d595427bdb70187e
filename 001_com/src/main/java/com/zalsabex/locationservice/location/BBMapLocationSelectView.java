/*
 * Drives a screen where the user picks a place on a map and sends it back to the calling activity.
 * The constructor wires the views, the title-bar actions and the permission events. It then asks
 * the map fragment for its map asynchronously and shows a progress op. Geocode tasks read
 * selectedLocation and currentQuery from this view and post results that refill nearbyList. The
 * list adapter and the click listeners write selectedIndex, selectedLocation and the animation and
 * follow flags back into the same fields. onDestroy undoes the registrations and clears
 * references, which makes a pending GeocodeTask drop its work.
 */
package com.zalsabex.locationservice.location;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.locationservice.LayoutIds;
import com.zalsabex.locationservice.LocationServiceViewIds;
import com.zalsabex.locationservice.StringIds;
import com.zalsabex.locationservice.ui.BTLocationItemView;
import com.veltenex.data.RequestId;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.NetworkUtils;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.ui.base.BBBaseActionFragmentView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource.OnLocationChangedListener;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class BBMapLocationSelectView extends BBBaseActionFragmentView {
  TextView locationLabel;
  TextView currentLocationTitle;
  View locationItem;
  TextView currentLocation;
  ImageView selectIndicator;
  RecyclerView nearbyList;
  GeoPoint selectedLocation;
  /**
   * Token of the newest geocode lookup; a GeocodeTask whose own query differs from this one is
   * stale and posts nothing.
   */
  RequestId currentQuery;
  SupportMapFragment mapFragment;
  GoogleMap map;
  GeoPoint lastLocation;
  /**
   * Chooses the address style: FULL shows the nearby list with full formatted addresses, while
   * other values hide the list container.
   */
  GeocodeCallback mode;
  /**
   * Registered on the network bus in the constructor and removed in onDestroy; the same instances
   * must be passed to both calls so the unregistration matches.
   */
  MainThreadListener permissionDeniedListener = new SelectViewCloseEventHandler(
      this);
  MainThreadListener permissionGrantedListener = new SelectViewLoadEventHandler(
      this);
  MapLocationSource mapLocationSource = new MapLocationSource(this);
  /**
   * Set by MapLocationSource while the map has activated it, and null otherwise and after
   * onDestroy.
   */
  OnLocationChangedListener locationListener;
  /**
   * True from the start of a camera animation started by this screen until CameraAnimationCallback
   * runs.
   */
  boolean isAnimating = false;
  boolean followingLocation = true;
  boolean suppressUpdates = false;
  /**
   * Row of nearbyList that is chosen, with -1 standing for the current-location row; the adapter
   * reads it on each bind.
   */
  int selectedIndex = -1;
  LocationRequestListener locationUpdateListener = new SelectViewLocationListener(
      this);

  /**
   * Needs selectedLocation to be non-null; GeocodeTask checks that first and falls back to
   * GeocodeHelper when this returns null.
   */
  final List<GeoPoint> getLocationFromGeocoder() {
    return BTLocationItemView.getLocationsFromGeocoder(selectedLocation.latitude,
        selectedLocation.longitude, mode, 10);
  }

  public BBMapLocationSelectView(Context context, GeocodeCallback mode) {
    super(context);
    this.mode = mode;

    // Permission outcomes arrive as named events on the network bus; these names must match the
    // ones used in onDestroy.
    EventBus2.getNetworkBus().registerListener("PERMISSION_LOCATION_DENY", permissionDeniedListener);
    EventBus2.getNetworkBus().registerListener("PERMISSION_LOCATION_GRANTED", permissionGrantedListener);

    setCaption(ResourceUtil.getString(StringIds.label_location));
    m_actionBar.setHomeAction(new SelectViewCloseClickListener(this));
    m_actionBar.addActionItem(new SelectViewSendAction(this));

    locationLabel = (TextView) findViewById(LocationServiceViewIds.location_label);

    currentLocationTitle = (TextView)findViewById(LocationServiceViewIds.current_location_title);
    locationItem = findViewById(LocationServiceViewIds.location_item);
    currentLocation = (TextView) findViewById(LocationServiceViewIds.current_location);
    // Starts empty until a lookup or the my-location button fills it.
    currentLocation.setText("");
    
    selectIndicator = (ImageView) findViewById(LocationServiceViewIds.location_select_indicator);
    selectIndicator.setVisibility(View.INVISIBLE);

    locationItem.setOnClickListener(new SelectViewResetClickListener(this));

    nearbyList = (RecyclerView) findViewById(LocationServiceViewIds.nearby_locations);
    nearbyList.setLayoutManager(new LinearLayoutManager(getContext()));

    // Only FULL mode shows the nearby list; other modes hide its container entirely.
    findViewById(LocationServiceViewIds.location_list).setVisibility(mode == GeocodeCallback.FULL ? View.VISIBLE : View.GONE);

    // The map fragment lives in the activity's layout, so it is found through the activity's
    // fragment manager. getMapAsync delivers the GoogleMap later through
    // SelectViewMapReadyCallback; this constructor does not set map.
    mapFragment = (SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(LocationServiceViewIds.mapView);
    mapFragment.getMapAsync(new SelectViewMapReadyCallback(this));

    // The progress op stays up until GeocodeResultTask hides it.
    this._displayOp(ResourceUtil.getString(StringIds.label_identify_location), true);
  }

  // Configures the location service and subscribes this view to its updates.
  void startLocationUpdates() throws PermissionCheckException {
    LocationService.getInstance().requestLocation(locationUpdateListener);
  }

  /**
   * Animates the map to the point. Camera changes are ignored until the animation ends or is
   * cancelled.
   */
  static void moveCameraTo(BBMapLocationSelectView view, GeoPoint point) {
    view.isAnimating = true;
    view.map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(point.latitude, point.longitude)),
        new CameraAnimationCallback(view));
  }

  /**
   * Marks row index of nearbyList as chosen, or with -1 the current location, on the indicators
   * on screen. Rows off screen pick it up when they are bound.
   */
  static void setSelectedIndex(BBMapLocationSelectView view, int index) {
    view.selectedIndex = index;
    view.selectIndicator.setVisibility(index == -1 ? View.VISIBLE : View.INVISIBLE);
    LinearLayoutManager manager = (LinearLayoutManager) view.nearbyList.getLayoutManager();
    // findFirstVisibleItemPosition returns -1 when no rows are laid out, so the loop runs only
    // over rows on screen; with rows 3 to 7 visible and index 5, only row 5 shows its indicator.
    if (manager.findFirstVisibleItemPosition() != -1) {
      for (int i = manager.findFirstVisibleItemPosition(); i <= manager.findLastVisibleItemPosition(); i++) {
        ItemViewHolder vh = (ItemViewHolder) view.nearbyList.findViewHolderForPosition(i);
        vh.indicator.setVisibility(index == i ? View.VISIBLE : View.INVISIBLE);
      }
    }
  }

  /**
   * Drops the choice among the nearby results before a new lookup replaces them.
   */
  static void clearResults(BBMapLocationSelectView view) {
    view.selectedIndex = -1;
    view.selectIndicator.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removing the listener first stops location updates from reaching the fields that are cleared
    // below.
    LocationService.getInstance().removeListener(locationUpdateListener);
    map = null;
    mapLocationSource = null;
    mapFragment = null;
    locationListener = null;
    // A null selectedLocation makes a pending GeocodeTask return without looking up or posting.
    selectedLocation = null;

    EventBus2.getNetworkBus().unregisterListener("PERMISSION_LOCATION_DENY", permissionDeniedListener);
    EventBus2.getNetworkBus().unregisterListener("PERMISSION_LOCATION_GRANTED", permissionGrantedListener);
  }

  @Override
  protected int _getContentViewId() {
    return LayoutIds.location_selection_view;
  }

  @Override
  public void onShowView() {
    super.onShowView();

    // Only shows a toast; nothing else in this view changes when offline.
    if (!NetworkUtils.isNetworkConnected()) {
      ToastManager.showToastRes(StringIds.text_please_check_network_connection);
    }
  }
}
