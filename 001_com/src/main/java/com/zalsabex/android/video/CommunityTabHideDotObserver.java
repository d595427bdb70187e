/*
 * Hides the red dot on the community tab whose id matches the posted Integer. It walks the tab
 * adapter's list while counting positions, and uses the matching position to find the TabLayout
 * tab, then its custom view, then the dot.
 */
package com.zalsabex.android.video;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.zalsabex.ResourceIds;
import com.zalsabex.video.player.CommunityItem;

import java.util.Iterator;

final class CommunityTabHideDotObserver<T> implements android.arch.lifecycle.Observer {

  CommunityTabHideDotObserver(VideoCommunitiesView view) {
    this.view = view;
  }

  final VideoCommunitiesView view;

  @Override
  public final void onChanged(Object o) {
    Integer integer = (Integer) o;
    // The index into the adapter's tab list is used directly as the TabLayout tab index, so both
    // must hold the tabs in the same order.
    Iterator iterator = VideoCommunitiesView.getTabAdapter(view).getTabs().iterator();
    int position = 0;
    while (iterator.hasNext()) {
      Object element = iterator.next();
      int i = position + 1;
      int id = ((CommunityItem)element).getCommunityId();
      // A null value matches no tab. The loop does not stop at the first match, so if two tabs
      // share an id, each of them is updated.
      if (integer == null || id != integer.intValue()) {
        position = i;
        continue;
      }
      // getTabAt returns null past the last tab, and each lookup below may be null, so every step
      // is guarded. INVISIBLE keeps the dot's space.
      TabLayout.Tab tab = ((TabLayout)view.findCachedView(ResourceIds.communityTabList)).getTabAt(position);
      if (tab != null) {
        View customView = tab.getCustomView();
        if (customView != null) {
          View redDot = customView.findViewById(ResourceIds.redDot);
          if (redDot != null) {
            redDot.setVisibility(View.INVISIBLE);

            position = i;
            continue;
          }
        }
      }
      position = i;
    }
  }
}
