/*
 * Sends the community list's "has more" flag to both the adapter and the list view, so the two
 * stay in step.
 */
package com.zalsabex.android.video;

import com.zalsabex.ResourceIds;
import com.zalsabex.video.ListViewWithLoadMore;

final class VideoCommunityHasMoreObserver<T> implements android.arch.lifecycle.Observer {

  VideoCommunityHasMoreObserver(VideoCommunityView view) {
    this.view = view;
  }

  final VideoCommunityView view;

  @Override
  public final void onChanged(Object o) {
    Boolean bool = (Boolean) o;
    VideoListAdapter adapter = VideoCommunityView.getAdapter(view);
    // The adapter gets the unboxed value and the list view gets the Boolean itself.
    adapter.setHasMore(bool.booleanValue());
    ((ListViewWithLoadMore)view.findCachedView(ResourceIds.communityList)).setHasMore(bool);
  }
}
