/*
 * Does the reverse of the hide-dot observer. It shows the red dot on every community tab whose id
 * equals the posted Integer, finding the tab by its position in the adapter's tab list.
 */
package com.zalsabex.android.video;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.zalsabex.ResourceIds;
import com.zalsabex.video.player.CommunityItem;

import java.util.Iterator;

final class CommunityTabShowDotObserver<T> implements android.arch.lifecycle.Observer {

  CommunityTabShowDotObserver(VideoCommunitiesView view) {
    this.view = view;
  }

  final VideoCommunitiesView view;

  @Override
  public final void onChanged(Object o) {
    Integer integer = (Integer) o;
    // The counter i follows the adapter's list order and is reused as the TabLayout index, so the
    // adapter and the TabLayout must list tabs the same way.
    Iterator iterator = VideoCommunitiesView.getTabAdapter(view).getTabs().iterator();
    int i = 0;
    while (iterator.hasNext()) {
      Object element = iterator.next();
      int next = i + 1;
      CommunityItem it = (CommunityItem) element;
      int id = it.getCommunityId();
      // A null value or a differing id just advances the counter.
      if (integer == null || id != integer.intValue()) {
        i = next;
        continue;
      }
      // Each lookup can come back null, and any null leaves this tab as it is. VISIBLE shows the
      // dot.
      TabLayout.Tab tab = ((TabLayout)view.findCachedView(ResourceIds.communityTabList)).getTabAt(i);
      if (tab != null) {
        View customView = tab.getCustomView();
        if (customView != null) {
          View redDot = customView.findViewById(ResourceIds.redDot);
          if (redDot != null) {
            redDot.setVisibility(View.VISIBLE);
          }
        }
      }
      i = next;
    }
  }
}
