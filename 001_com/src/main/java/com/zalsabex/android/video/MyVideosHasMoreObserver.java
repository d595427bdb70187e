/*
 * Sends a "has more" flag from the My Videos data to both the list adapter and the list view, so
 * the two agree on whether another page exists.
 */
package com.zalsabex.android.video;

import com.zalsabex.ResourceIds;
import com.zalsabex.video.ListViewWithLoadMore;

final class MyVideosHasMoreObserver<T> implements android.arch.lifecycle.Observer {

  MyVideosHasMoreObserver(MyVideosActivity activity) {
    this.activity = activity;
  }
  
  final MyVideosActivity activity;

  @Override
  public final void onChanged(Object o) {
    Boolean bool = (Boolean) o;
    VideoListAdapter adapter = MyVideosActivity.access$getAdapter(activity);
    // The adapter gets the unboxed value and the list view gets the Boolean itself.
    adapter.setHasMore(bool.booleanValue());
    ((ListViewWithLoadMore)activity.findCachedView(ResourceIds.myVideosList)).setHasMore(bool);
  }
}
