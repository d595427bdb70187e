/*
 * Opens the live show of the DJ in a LiveShowUserProfile; BLiveInfoBindCallback attaches it to the
 * DJ group only while that DJ is live. The uid is passed as a string, together with the profile's
 * nickname and icon URL.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.view.View;

import com.zalsabex.liveshow.LiveShowNavigator;
import com.ixtefen.android.talktalk.plugin.network.LiveShowUserProfile;

final class LiveShowClickListener
  implements View.OnClickListener
{
  final BLiveInfoBindCallback owner;
  final LiveShowUserProfile profile;

  LiveShowClickListener(BLiveInfoBindCallback paramBLiveInfoBindCallback, LiveShowUserProfile paramLiveShowUserProfile)
  {
    owner = paramBLiveInfoBindCallback;
    profile = paramLiveShowUserProfile;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    LiveShowNavigator.startLiveShow(String.valueOf(profile.userProfile.userInfo.uid), profile.getNickName(), profile.getIconUrl(), "", owner.view.getContext());
  }
}
