/*
 * Reacts to map camera moves in the select view by keeping the selected point at the camera target
 * and, after the first move, starting a fresh geocode of that point. It shares isAnimating,
 * suppressUpdates and followingLocation with the view, CameraAnimationCallback and
 * SelectViewResetClickListener.
 */
package com.zalsabex.locationservice.location;

import android.view.View;

import com.zalsabex.locationservice.StringIds;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopDispatcher;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;

final class SelectViewCameraChangeListener implements GoogleMap.OnCameraChangeListener {
    final SelectViewMapReadyCallback mapReadyCallback;

    SelectViewCameraChangeListener(SelectViewMapReadyCallback cb) {
        this.mapReadyCallback = cb;
    }

    public final void onCameraChange(CameraPosition cameraPosition) {
        // Moves made by a running animation are ignored until CameraAnimationCallback clears
        // isAnimating.
        if (!this.mapReadyCallback.selectView.isAnimating) {
            if (this.mapReadyCallback.selectView.suppressUpdates) {
                // The current-location row hides once the user has moved the map.
                this.mapReadyCallback.selectView.currentLocationTitle.setVisibility(View.GONE);
                this.mapReadyCallback.selectView.locationItem.setVisibility(View.GONE);
            }
            if (this.mapReadyCallback.selectView.selectedLocation != null) {
                this.mapReadyCallback.selectView.selectedLocation.latitude = (float) cameraPosition.target.latitude;
                this.mapReadyCallback.selectView.selectedLocation.longitude = (float) cameraPosition.target.longitude;
                // Trace: after Reset sets suppressUpdates to false, the camera move that Reset
                // causes geocodes only if followingLocation is set. Either way suppressUpdates
                // then becomes true, so the next drag geocodes.
                if (this.mapReadyCallback.selectView.suppressUpdates || this.mapReadyCallback.selectView.followingLocation) {
                    // followingLocation is cleared so that following the location triggers only
                    // one lookup.
                    this.mapReadyCallback.selectView.followingLocation = false;
                    this.mapReadyCallback.selectView.locationLabel.setText(ResourceUtil.getString(StringIds.hud_loading));
                    this.mapReadyCallback.selectView.currentLocation.setText(ResourceUtil.getString(StringIds.hud_loading));
                    // Old results and the list adapter are emptied before the new lookup, so stale
                    // places never sit beside the loading labels.
                    BBMapLocationSelectView.clearResults(this.mapReadyCallback.selectView);
                    this.mapReadyCallback.selectView.nearbyList.setAdapter(new LocationListAdapter(this.mapReadyCallback.selectView, new ArrayList<>()));
                    GeocodeTask task = new GeocodeTask(this.mapReadyCallback.selectView);
                    // The task's query is stored on the view before the task is posted.
                    this.mapReadyCallback.selectView.currentQuery = task.query;
                    LoopDispatcher.getInstance().post(task);
                }
                // This is set only when a point exists; with no selected point, the flag keeps its
                // value.
                this.mapReadyCallback.selectView.suppressUpdates = true;
            }
        }
    }
}
