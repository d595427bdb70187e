/*
 * Updates the discovery pager when a new list is posted.
 */
package com.zalsabex.android.video;

import java.util.ArrayList;

final class VideoDiscoveryListObserver<T> implements android.arch.lifecycle.Observer {

  VideoDiscoveryListObserver(VideoDiscoveryView view) {
    this.view = view;
  }

  final VideoDiscoveryView view;

  @Override
  public final void onChanged(Object o) {
    ArrayList list = (ArrayList) o;
    if (list != null) {
      // The pager adapter gets the items before refreshTabs redraws the tabs. A null list is
      // ignored, leaving the pager as it is.
      VideoDiscoveryView.getPagerAdapter(view).setItems(list);
      VideoDiscoveryView.refreshTabs(view);
    }
  }
}
