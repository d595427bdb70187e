/*
 * Forwards any click on its view to refresh on the FollowingView it was built with.
 */
package com.zalsabex.liveshow;

import android.view.View;

final class RefreshClickListener
  implements View.OnClickListener
{
  final FollowingView view;
  
  RefreshClickListener(FollowingView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    view.refresh();
  }
}
