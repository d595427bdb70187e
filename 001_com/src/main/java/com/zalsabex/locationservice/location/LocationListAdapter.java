/*
 * Shows a list of GeoPoints as address rows for the select view. The selection lives in
 * view.selectedIndex, not in the adapter, so each bind sets the row's indicator from it; rows
 * scrolled in later show the current choice this way.
 */
package com.zalsabex.locationservice.location;

import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.locationservice.LayoutIds;
import com.veltenex.geo.GeoPoint;

import java.util.List;

final class LocationListAdapter extends Adapter {
  final BBMapLocationSelectView view;
  List<GeoPoint> items;

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final void onBindViewHolder(ViewHolder vh, int i) {
    ItemViewHolder holder = (ItemViewHolder)vh;
    holder.label.setText(this.items.get(i).address);
    holder.indicator.setVisibility(this.view.selectedIndex == i ? View.VISIBLE : View.INVISIBLE);
    // A fresh listener on each bind keeps the position matching the row's current contents after
    // the row is recycled.
    holder.itemView.setOnClickListener(new ItemClickListener(this, i));
  }

  @Override
  public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.nearby_location_item, parent, false);
    return new ItemViewHolder(v);
  }

  public LocationListAdapter(BBMapLocationSelectView view, List<GeoPoint> items)
  {
	this.view = view;
	this.items = items;
  }
}
