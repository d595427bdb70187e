/*
 * Caches the label and indicator of one nearby row; the row layout reuses the IDs of the
 * current-location row, and these lookups find the row's own copies.
 */
package com.zalsabex.locationservice.location;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.locationservice.LocationServiceViewIds;

final class ItemViewHolder extends ViewHolder {
	TextView label;
	ImageView indicator;

	public ItemViewHolder(View itemView) {
		super(itemView);
		label = ((TextView) itemView
				.findViewById(LocationServiceViewIds.current_location));
		indicator = ((ImageView) itemView
				.findViewById(LocationServiceViewIds.location_select_indicator));

	}
}
