/*
 * Applies one geocode result to the select view; GeocodeTask builds it and posts it through
 * LoopScheduler only while its query is still current. It hides the progress op and resets the
 * title bar. It then either clears the list, or fills it and copies the first result's address
 * into the selected point and both labels.
 */
package com.zalsabex.locationservice.location;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.veltenex.geo.GeoPoint;

import java.util.ArrayList;
import java.util.List;

final class GeocodeResultTask implements Runnable {
  final GeocodeTask task;
  final List results;
  
  GeocodeResultTask(GeocodeTask task, List results)
  {
    this.task = task;
    this.results = results;
  }

  @Override
  public final void run() {
    this.task.view._hideOp();

    // The title bar always starts over with ConfirmSendAction; the empty branch swaps it for
    // SendButtonAction.
    task.view.m_actionBar.clearAll();
    task.view.m_actionBar.addActionItem(new ConfirmSendAction(task.view));

    // null comes from a lookup that failed at both sources; null and an empty list both clear the
    // nearby list and hide the label.
    if ((this.results == null) || (this.results.isEmpty())) {
      task.view.nearbyList.setAdapter(new LocationListAdapter(task.view, new ArrayList<GeoPoint>()));
      task.view.locationLabel.setVisibility(View.INVISIBLE);
      task.view.m_actionBar.clearAll();
      task.view.m_actionBar.addActionItem(new SendButtonAction(task.view));
    }
    else {
      // Re-adds ConfirmSendAction only when the label was hidden, as after an earlier empty
      // result.
      if (task.view.locationLabel.getVisibility() == View.INVISIBLE) {
        task.view.locationLabel.setVisibility(View.VISIBLE);
        task.view.m_actionBar.clearAll();
        task.view.m_actionBar.addActionItem(new ConfirmSendAction(task.view));
      }

      if (task.view.selectedLocation != null) {
        // The first result is taken as the address of the selected point itself.
        task.view.selectedLocation.address = ((GeoPoint)this.results.get(0)).address;

        LocationListAdapter adapter;
        // When the current-location row is shown, the first result is displayed there, so the list
        // starts at the second one; results A, B, C then show B and C as rows 0 and 1. With that
        // row gone, every result is listed and row 0, holding A, is chosen.
        if (task.view.currentLocationTitle.getVisibility() == View.GONE) {
          adapter = new LocationListAdapter(task.view, this.results);
        }
        else {
          adapter = new LocationListAdapter(task.view, this.results.subList(1, this.results.size()));
        }
        task.view.nearbyList.setAdapter(adapter);

        if (task.view.currentLocationTitle.getVisibility() == View.GONE) {
          task.view.selectedIndex = 0;
          task.view.selectIndicator.setVisibility(task.view.selectedIndex == -1 ? View.VISIBLE : View.INVISIBLE);
          LinearLayoutManager manager = (LinearLayoutManager)task.view.nearbyList.getLayoutManager();
          // Same indicator refresh as setSelectedIndex: only rows on screen change, and the others
          // read selectedIndex when bound.
          if (manager.findFirstVisibleItemPosition() != -1) {
            for (int i = manager.findFirstVisibleItemPosition(); i <= manager.findLastVisibleItemPosition(); i++) {
              ItemViewHolder vh = (ItemViewHolder)task.view.nearbyList.findViewHolderForPosition(i);
              vh.indicator.setVisibility(task.view.selectedIndex == i ? View.VISIBLE : View.INVISIBLE);
            }
          }

        }
        else
        {
          task.view.selectedIndex = task.view.selectedIndex;
          task.view.selectIndicator.setVisibility(task.view.selectedIndex == -1 ? View.VISIBLE : View.INVISIBLE);
          LinearLayoutManager manager = (LinearLayoutManager)task.view.nearbyList.getLayoutManager();
          if (manager.findFirstVisibleItemPosition() != -1) {
            for (int i = manager.findFirstVisibleItemPosition(); i <= manager.findLastVisibleItemPosition(); i++) {
              ItemViewHolder vh = (ItemViewHolder)task.view.nearbyList.findViewHolderForPosition(i);
              vh.indicator.setVisibility(task.view.selectedIndex == i ? View.VISIBLE : View.INVISIBLE);
            }
          }
        }

        // Both labels show the first result's address.
        task.view.locationLabel.setText(task.view.selectedLocation.address);
        task.view.currentLocation.setText(task.view.selectedLocation.address);
      }
    }
  }
}
