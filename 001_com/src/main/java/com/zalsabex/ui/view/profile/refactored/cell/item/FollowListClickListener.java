/*
 * Click handler that opens FollowListActivity with the following list of a user, passing the uid,
 * a title string and type 1 as extras. Taps do nothing when the follow count it was built with is
 * zero or negative.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.android.FollowListActivity;

final class FollowListClickListener
  implements View.OnClickListener
{
  final BBFollowItemHost host;
  final int followCount;
  final int uid;

  FollowListClickListener(BBFollowItemHost paramBBFollowItemHost, int paramInt1, int paramInt2)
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
      // The context is taken from the host's item view at click time, not when the listener is
      // built.
      View rootView = host.getItemView();
      Context context;
      if (rootView != null) {
        context = rootView.getContext();
      } else {
        context = null;
      }
      int i = uid;
      Intent localIntent = new Intent(context, FollowListActivity.class);
      localIntent.putExtra("uid", i);
      localIntent.putExtra("title", context.getString(R.string.bt_following));
      localIntent.putExtra("type", 1);
      context.startActivity(localIntent);
    }
  }
}
