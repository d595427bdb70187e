/*
 * Click handler that hands a user id to FollowListLauncher.start, using the context of the host's
 * item view at click time. Like FollowListClickListener, it ignores taps when the follow count it
 * was built with is not positive.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.android.FollowListLauncher;

final class ProfileFollowClickListener
  implements View.OnClickListener
{
  final BBFollowItemHost host;
  final int followCount;
  final int uid;

  ProfileFollowClickListener(BBFollowItemHost paramBBFollowItemHost, int paramInt1, int paramInt2)
  {
    host = paramBBFollowItemHost;
    followCount = paramInt1;
    uid = paramInt2;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    if (followCount > 0)
    {
      View rootView = host.getItemView();
      Context context;
      if (rootView != null) {
        context = rootView.getContext();
      } else {
        context = null;
      }
      FollowListLauncher.start(context, uid);
    }
  }
}
