/*
 * Handles the end of a following refresh. The swipe spinner is stopped every time, and any result
 * other than TRUE hides the list and shows the network-error state.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.video.ListViewWithLoadMore;

final class FollowingRefreshObserver<T>
  implements Observer<Boolean>
{
  final VideoFollowingView followingView;

  FollowingRefreshObserver(VideoFollowingView paramVideoFollowingView)
  {
    followingView = paramVideoFollowingView;
  }
  
  @Override
  public final void onChanged(Boolean paramBoolean)
  {
    SwipeRefreshLayout localSwipeRefreshLayout = (SwipeRefreshLayout)followingView.findCachedView(R.id.followingSwipeRefresh);
    // The spinner is stopped before the check so that it ends on both success and failure.
    localSwipeRefreshLayout.setRefreshing(false);
    // Boolean.TRUE.equals accepts null, so a null result is treated as a failure.
    if (Boolean.TRUE.equals(paramBoolean)) {
      return;
    }
    ListViewWithLoadMore localListViewWithLoadMore = (ListViewWithLoadMore)followingView.findCachedView(R.id.followingList);
    localListViewWithLoadMore.setVisibility(View.INVISIBLE);
    ((VideoEmptyView)followingView.findCachedView(R.id.emptyView)).setNetworkError();
  }
}
