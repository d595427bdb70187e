/*
 * Scrolls the following list to a requested position, given as an index plus a video id. It
 * scrolls only when the index is in range and the item at that index still has that id.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;
import android.text.TextUtils;

import com.zalsabex.R;
import com.zalsabex.video.ListViewWithLoadMore;

import kotlin.Pair;

final class FollowingScrollObserver<T>
  implements Observer<Pair<Integer, String>>
{
  final VideoFollowingView followingView;

  FollowingScrollObserver(VideoFollowingView paramVideoFollowingView)
  {
    followingView = paramVideoFollowingView;
  }
  
  @Override
  public final void onChanged(Pair<Integer, String> paramPair)
  {
    if (paramPair != null)
    {
      // Negative indices and indices past the end are ignored; for example, index 3 with 3 items
      // stops at the next check.
      if (((Number)paramPair.getFirst()).intValue() < 0) {
        return;
      }
      if (((Number)paramPair.getFirst()).intValue() >= VideoFollowingView.getAdapter(followingView).getItems().size()) {
        return;
      }
      // TextUtils.equals also counts two null ids as equal, which still allows the scroll.
      if (TextUtils.equals(VideoFollowingView.getAdapter(followingView).getItems().get(((Number)paramPair.getFirst()).intValue()).getVid(), paramPair.getSecond()))
      {
        ((ListViewWithLoadMore)followingView.findCachedView(R.id.followingList)).scrollToPosition(((Number)paramPair.getFirst()).intValue());
        return;
      }
    }
  }
}
