/*
 * Replaces the community tabs whenever a new list is posted.
 */
package com.zalsabex.android.video;

import java.util.ArrayList;

final class VideoCommunitiesObserver<T> implements android.arch.lifecycle.Observer {

  VideoCommunitiesObserver(VideoCommunitiesView view) {
    this.view = view;
  }

  final VideoCommunitiesView view;

  @Override
  public final void onChanged(Object o) {
    ArrayList list = (ArrayList) o;
    if (list != null) {
      // The adapter gets the new tabs before populateTabs rebuilds the TabLayout from them. A null
      // list is ignored, so the old tabs stay.
      VideoCommunitiesView.getTabAdapter(view).setTabs(list);
      VideoCommunitiesView.populateTabs(view);
    }
  }
}
