package com.zalsabex.liveshow;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.network.SingerProfile;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;

final class FollowingOfflineClickListener
  implements View.OnClickListener
{
  final FollowingView view;
  
  FollowingOfflineClickListener(FollowingView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    SingerProfile tag = (SingerProfile)v.getTag();
    // A positive zalsabexId opens the profile. A value of 0 or less shows a snackbar offering to
    // unfollow instead.
    if (tag.zalsabexId > 0) {
      LiveShowNavigator.openUserInfo(view.getContext(), tag.zalsabexId);
    } else {
      DialogUtils.showSnackbar(v, StringRes.bt_dj_offline, StringRes.bt_talktalk_unfollow, new UnfollowConfirmListener(this, tag));
    }
  }
}
