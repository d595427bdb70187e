/*
 * Scrolls the My Videos list to a requested row. The request is a Pair of a row index and the
 * video id expected at that row.
 */
package com.zalsabex.android.video;

import com.zalsabex.ResourceIds;
import com.zalsabex.video.ListViewWithLoadMore;

import java.util.Objects;

final class MyVideosScrollObserver<T> implements android.arch.lifecycle.Observer {

  MyVideosScrollObserver(MyVideosActivity activity) {
    this.activity = activity;
  }

  final MyVideosActivity activity;

  @Override
  public final void onChanged(Object o) {
    kotlin.Pair pair = (kotlin.Pair) o;
    // The request is dropped if it is null, if the index is outside 0 to size-1, or if the item
    // there has a different vid. For example, (3, "a") with two items is ignored, so a stale index
    // never scrolls to the wrong video.
    if (pair == null || ((Number) pair.getFirst()).intValue() < 0 || ((Number) pair.getFirst()).intValue() >= MyVideosActivity.access$getAdapter(activity).getItems().size() || !Objects.equals((Object) MyVideosActivity.access$getAdapter(activity).getItems().get(((Number) pair.getFirst()).intValue()).getVid(), (Object) (String) pair.getSecond())) {
      return;
    }
    ((ListViewWithLoadMore)activity.findCachedView(ResourceIds.myVideosList)).scrollToPosition(((Number) pair.getFirst()).intValue());
  }
}
