/*
 * Ends a community load. Any posted value stops the pull-to-refresh spinner, and any result other
 * than true shows the network-error view.
 */
package com.zalsabex.android.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.zalsabex.ResourceIds;
import com.zalsabex.video.ListViewWithLoadMore;

import java.util.Objects;

final class VideoCommunityLoadObserver<T> implements android.arch.lifecycle.Observer {

  VideoCommunityLoadObserver(VideoCommunityView view) {
    this.view = view;
  }
  final VideoCommunityView view;

  @Override
  public final void onChanged(Object o) {
    Boolean loaded = (Boolean) o;
    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)view.findCachedView(ResourceIds.communitySwipeRefresh);
    // The spinner is stopped on every outcome, success included.
    swipeRefreshLayout.setRefreshing(false);
    // Objects.equals makes both null and false count as failure. On success the list's visibility
    // is left to the list observer.
    if (!Objects.equals(loaded, Boolean.valueOf(true))) {
      ListViewWithLoadMore listViewWithLoadMore = (ListViewWithLoadMore)view.findCachedView(ResourceIds.communityList);
      listViewWithLoadMore.setVisibility(View.INVISIBLE);
      ((VideoEmptyView)view.findCachedView(ResourceIds.emptyView)).setNetworkError();
    }
  }
}
