/*
 * Sets the red dot on the discovery screen's video tab from a posted Boolean.
 */
package com.zalsabex.android.video;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.zalsabex.ResourceIds;

import java.util.Objects;

final class VideoDiscoveryRedDotObserver<T> implements android.arch.lifecycle.Observer {

  VideoDiscoveryRedDotObserver(VideoDiscoveryView view) {
    this.view = view;
  }

  final VideoDiscoveryView view;

  @Override
  public final void onChanged(Object o) {
    Boolean bool = (Boolean) o;
    // The tab index comes from VideoDiscoveryRegistry.getTabVideo(), which is 2. The tab, its
    // custom view or the dot can each be null, and any null leaves the dot unchanged.
    TabLayout.Tab tab = ((TabLayout)view.findCachedView(ResourceIds.videoTab)).getTabAt(VideoDiscoveryRegistry.getTabVideo());
    if (tab != null) {
      View customView = tab.getCustomView();
      if (customView != null) {
        View redDot = customView.findViewById(ResourceIds.redDot);
        if (redDot != null) {
          // True hides the dot with INVISIBLE. False or null shows it.
          redDot.setVisibility(Objects.equals((Object) bool, (Object) Boolean.valueOf(true)) ? View.INVISIBLE : View.VISIBLE);
        }
      }
    }
  }
}
