/*
 * Starts the live show for the channel attached as the clicked view's tag, which must be a
 * ChannelInfo; the channel uid is passed as a string along with the name, icon and cover URLs.
 */
package com.zalsabex.liveshow;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;

final class FollowingProfileClickListener
  implements View.OnClickListener
{
  final FollowingView view;
  
  FollowingProfileClickListener(FollowingView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    ChannelInfo tag = (ChannelInfo)v.getTag();
    LiveShowNavigator.startLiveShow(String.valueOf(tag.uid), tag.name, tag.getIconUrl(), tag.getCoverUrl(), v.getContext());
  }
}
