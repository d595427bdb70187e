/*
 * Scrolls the community list to a requested row. The request is a Pair of a row index and the
 * video id expected at that row.
 */
package com.zalsabex.android.video;

import com.zalsabex.ResourceIds;
import com.zalsabex.video.ListViewWithLoadMore;

import java.util.Objects;

final class VideoCommunityScrollObserver<T> implements android.arch.lifecycle.Observer {

  VideoCommunityScrollObserver(VideoCommunityView view) {
    this.view = view;
  }

  final VideoCommunityView view;

  @Override
  public final void onChanged(Object o) {
    kotlin.Pair pair = (kotlin.Pair) o;
    // The request is ignored if it is null, if the index is outside 0 to size-1, or if the vid at
    // that index differs. For example, (5, "x") against three items does nothing.
    if (pair == null || ((Number) pair.getFirst()).intValue() < 0 || ((Number) pair.getFirst()).intValue() >= VideoCommunityView.getAdapter(view).getItems().size() || !Objects.equals((Object) VideoCommunityView.getAdapter(view).getItems().get(((Number) pair.getFirst()).intValue()).getVid(), (Object) (String) pair.getSecond())) {
      return;
    }
    ((ListViewWithLoadMore)view.findCachedView(ResourceIds.communityList)).scrollToPosition(((Number) pair.getFirst()).intValue());
  }
}
