/*
 * Shows the explore list when the model delivers items, otherwise the empty view, and passes the
 * items to the shared adapter. A null list and an empty list are handled the same way.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.video.ListViewWithLoadMore;
import com.zalsabex.video.player.VideoItem;

import java.util.ArrayList;

final class ExploreListObserver<T>
  implements Observer<ArrayList<VideoItem>>
{
  final VideoExploreView exploreView;

  ExploreListObserver(VideoExploreView paramVideoExploreView)
  {
    exploreView = paramVideoExploreView;
  }
  
  @Override
  public final void onChanged(ArrayList<VideoItem> paramList)
  {
    // XOR with true negates isEmpty, so this branch needs a non-null list with at least one item.
    if ((paramList != null) && ((paramList.isEmpty() ^ true) == true))
    {
      ListViewWithLoadMore localListViewWithLoadMore = (ListViewWithLoadMore)exploreView.findCachedView(R.id.exploreList);
      localListViewWithLoadMore.setVisibility(View.VISIBLE);
      ((VideoEmptyView)exploreView.findCachedView(R.id.emptyView)).setVisibility(View.INVISIBLE);
      // The adapter receives the observed list after the visibility switch.
      VideoExploreView.getAdapter(exploreView).setItems(paramList);
      return;
    }
    ListViewWithLoadMore localListViewWithLoadMore = (ListViewWithLoadMore)exploreView.findCachedView(R.id.exploreList);
    localListViewWithLoadMore.setVisibility(View.INVISIBLE);
    ((VideoEmptyView)exploreView.findCachedView(R.id.emptyView)).setListEmpty();
  }
}
