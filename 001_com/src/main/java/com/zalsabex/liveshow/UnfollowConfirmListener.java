/*
 * Snackbar action for an offline singer: passes the singer it was built with to
 * requestSingerUpdate on the FollowingView of the listener that showed the snackbar.
 */
package com.zalsabex.liveshow;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.network.SingerProfile;

final class UnfollowConfirmListener
  implements View.OnClickListener
{
  final FollowingOfflineClickListener listener;
  final SingerProfile item;
  
  UnfollowConfirmListener(FollowingOfflineClickListener listener, SingerProfile item)
  {
    this.listener = listener;
    this.item = item;
  }
  
  @Override
  public final void onClick(View v)
  {
    listener.view.requestSingerUpdate(item);
  }
}
