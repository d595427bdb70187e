/*
 * Scrolls the explore list to a requested position, given as an index plus a video id. It scrolls
 * only when the index is in range and the item at that index still has that id.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;
import android.text.TextUtils;

import com.zalsabex.R;
import com.zalsabex.video.ListViewWithLoadMore;

import kotlin.Pair;

final class ExploreScrollObserver<T>
  implements Observer<Pair<Integer, String>>
{
  final VideoExploreView exploreView;

  ExploreScrollObserver(VideoExploreView paramVideoExploreView)
  {
    exploreView = paramVideoExploreView;
  }
  
  @Override
  public final void onChanged(Pair<Integer, String> paramPair)
  {
    if (paramPair != null)
    {
      // Negative indices and indices past the end are ignored; for example, index 5 with 5 items
      // stops at the next check.
      if (((Number)paramPair.getFirst()).intValue() < 0) {
        return;
      }
      if (((Number)paramPair.getFirst()).intValue() >= VideoExploreView.getAdapter(exploreView).getItems().size()) {
        return;
      }
      // TextUtils.equals also counts two null ids as equal.
      if (TextUtils.equals(VideoExploreView.getAdapter(exploreView).getItems().get(((Number)paramPair.getFirst()).intValue()).getVid(), paramPair.getSecond()))
      {
        ((ListViewWithLoadMore)exploreView.findCachedView(R.id.exploreList)).scrollToPosition(((Number)paramPair.getFirst()).intValue());
        return;
      }
    }
  }
}
