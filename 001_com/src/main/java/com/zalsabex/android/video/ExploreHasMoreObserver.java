/*
 * Pushes the explore model's has-more flag to both the list adapter and the load-more list view,
 * so both agree on whether another page exists.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;

import com.zalsabex.R;
import com.zalsabex.video.ListViewWithLoadMore;

final class ExploreHasMoreObserver<T>
  implements Observer<Boolean>
{
  final VideoExploreView exploreView;

  ExploreHasMoreObserver(VideoExploreView paramVideoExploreView)
  {
    exploreView = paramVideoExploreView;
  }
  
  @Override
  public final void onChanged(Boolean paramBoolean)
  {
    Object localObject = VideoExploreView.getAdapter(exploreView);
    ((VideoListAdapter)localObject).setHasMore(paramBoolean.booleanValue());
    localObject = (ListViewWithLoadMore)exploreView.findCachedView(R.id.exploreList);
    ((ListViewWithLoadMore)localObject).setHasMore(paramBoolean);
  }
}
