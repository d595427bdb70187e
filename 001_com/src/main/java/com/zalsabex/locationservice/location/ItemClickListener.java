/*
 * Handles a tap on a nearby row: it centres the map on that row's point, makes the point the
 * selected location and marks the row as chosen.
 */
package com.zalsabex.locationservice.location;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.veltenex.geo.GeoPoint;

final class ItemClickListener implements View.OnClickListener {
	final LocationListAdapter adapter;
	/**
	 * Index into adapter.items, captured at bind time; when the list is a sublist starting at the
	 * second result, this is not an index into the full result list.
	 */
	final int position;
	
	ItemClickListener(LocationListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		final GeoPoint point = adapter.items.get(this.position);
		this.adapter.view.locationLabel.setText(point.address);
		LatLng latLng = new LatLng(point.latitude, point.longitude);
		// Set before animateCamera so camera events during the move are ignored until
		// CameraAnimationCallback runs, as in moveCameraTo.
		this.adapter.view.isAnimating = true;
		this.adapter.view.map.animateCamera(
				CameraUpdateFactory.newLatLng(latLng),
				new CameraAnimationCallback(this.adapter.view));
		// The list's own GeoPoint object becomes selectedLocation, so a later lookup that writes
		// selectedLocation.address also changes this row's point.
		this.adapter.view.selectedLocation = point;
		this.adapter.view.locationLabel
				.setText(this.adapter.view.selectedLocation.address);

		this.adapter.view.selectedIndex = this.position;
		// position is never -1 here, so the current-location indicator is always hidden.
		this.adapter.view.selectIndicator.setVisibility(this.position == -1 ? View.VISIBLE : View.INVISIBLE);

		LinearLayoutManager manager = (LinearLayoutManager)this.adapter.view.nearbyList.getLayoutManager();

		if (manager.findFirstVisibleItemPosition() != -1) {
			for (int i = manager.findFirstVisibleItemPosition(); i <= manager.findLastVisibleItemPosition(); i++) {
				ItemViewHolder vh = (ItemViewHolder) this.adapter.view.nearbyList.findViewHolderForPosition(i);
				vh.indicator.setVisibility(this.position == i ? View.VISIBLE : View.INVISIBLE);
			}
		}

		this.adapter.view.suppressUpdates = false;
		return;
	}
}
