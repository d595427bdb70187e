/*
 * Switches the community screen between its list and its empty view. A non-empty list is shown and
 * handed to the adapter. Anything else hides the list and marks the empty view as empty.
 */
package com.zalsabex.android.video;

import android.view.View;

import com.zalsabex.ResourceIds;
import com.zalsabex.video.ListViewWithLoadMore;

import java.util.ArrayList;

final class VideoCommunityListObserver<T> implements android.arch.lifecycle.Observer {

  VideoCommunityListObserver(VideoCommunityView view) {
    this.view = view;
  }
  final VideoCommunityView view;

  @Override
  public final void onChanged(Object o) {
    ArrayList list = (ArrayList) o;
    // Null and empty lists both go to the empty view. INVISIBLE hides the list but keeps its
    // layout space.
    if (list != null && (list.isEmpty() ^ true)) {
      ListViewWithLoadMore listViewWithLoadMore = (ListViewWithLoadMore)view.findCachedView(ResourceIds.communityList);
      listViewWithLoadMore.setVisibility(View.VISIBLE);
      ((VideoEmptyView)view.findCachedView(ResourceIds.emptyView)).setVisibility(View.INVISIBLE);
      // The adapter is filled only here. On an empty or null list it keeps its earlier items,
      // which are only hidden.
      VideoCommunityView.getAdapter(view).setItems(list);
      return;
    }
    ListViewWithLoadMore listViewWithLoadMore2 = (ListViewWithLoadMore)view.findCachedView(ResourceIds.communityList);
    listViewWithLoadMore2.setVisibility(View.INVISIBLE);
    ((VideoEmptyView)view.findCachedView(ResourceIds.emptyView)).setListEmpty();
  }
}
