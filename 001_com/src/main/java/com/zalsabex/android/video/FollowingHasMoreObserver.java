/*
 * Pushes the follow model's has-more flag to both the list adapter and the following list view, so
 * both agree on whether another page exists.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;

import com.zalsabex.R;
import com.zalsabex.video.ListViewWithLoadMore;

final class FollowingHasMoreObserver<T>
  implements Observer<Boolean>
{
  final VideoFollowingView followingView;

  FollowingHasMoreObserver(VideoFollowingView paramVideoFollowingView)
  {
    followingView = paramVideoFollowingView;
  }
  
  @Override
  public final void onChanged(Boolean paramBoolean)
  {
    Object localObject = VideoFollowingView.getAdapter(followingView);
    ((VideoListAdapter)localObject).setHasMore(paramBoolean.booleanValue());
    localObject = (ListViewWithLoadMore)followingView.findCachedView(R.id.followingList);
    ((ListViewWithLoadMore)localObject).setHasMore(paramBoolean);
  }
}
