/*
 * Handles the end of an explore refresh. The swipe spinner is stopped every time, and any result
 * other than TRUE hides the list and shows the network-error state.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.video.ListViewWithLoadMore;

final class ExploreRefreshObserver<T>
  implements Observer<Boolean>
{
  final VideoExploreView exploreView;

  ExploreRefreshObserver(VideoExploreView paramVideoExploreView)
  {
    exploreView = paramVideoExploreView;
  }
  
  @Override
  public final void onChanged(Boolean paramBoolean)
  {
    SwipeRefreshLayout localSwipeRefreshLayout = (SwipeRefreshLayout)exploreView.findCachedView(R.id.swipeRefresh);
    // The spinner is stopped before the check so that it ends on both success and failure.
    localSwipeRefreshLayout.setRefreshing(false);
    // Boolean.TRUE.equals accepts null, so a null result is treated as a failure.
    if (Boolean.TRUE.equals(paramBoolean)) {
      return;
    }
    ListViewWithLoadMore localListViewWithLoadMore = (ListViewWithLoadMore)exploreView.findCachedView(R.id.exploreList);
    localListViewWithLoadMore.setVisibility(View.INVISIBLE);
    ((VideoEmptyView)exploreView.findCachedView(R.id.emptyView)).setNetworkError();
  }
}
