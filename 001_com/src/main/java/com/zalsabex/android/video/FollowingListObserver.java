/*
 * Shows the following list when the model delivers items, otherwise the empty view, and passes the
 * items to the shared adapter. A null list and an empty list are handled the same way.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.video.ListViewWithLoadMore;
import com.zalsabex.video.player.VideoItem;

import java.util.ArrayList;

final class FollowingListObserver<T>
  implements Observer<ArrayList<VideoItem>>
{
  final VideoFollowingView followingView;

  FollowingListObserver(VideoFollowingView paramVideoFollowingView)
  {
    followingView = paramVideoFollowingView;
  }
  
  @Override
  public final void onChanged(ArrayList<VideoItem> paramList)
  {
    // XOR with true negates isEmpty, so this branch needs a non-null list with at least one item.
    if ((paramList != null) && ((paramList.isEmpty() ^ true) == true))
    {
      ListViewWithLoadMore localListViewWithLoadMore = (ListViewWithLoadMore)followingView.findCachedView(R.id.followingList);
      localListViewWithLoadMore.setVisibility(View.VISIBLE);
      ((VideoEmptyView)followingView.findCachedView(R.id.emptyView)).setVisibility(View.INVISIBLE);
      VideoFollowingView.getAdapter(followingView).setItems(paramList);
      return;
    }
    ListViewWithLoadMore localListViewWithLoadMore = (ListViewWithLoadMore)followingView.findCachedView(R.id.followingList);
    localListViewWithLoadMore.setVisibility(View.INVISIBLE);
    ((VideoEmptyView)followingView.findCachedView(R.id.emptyView)).setFollowingEmpty();
  }
}
