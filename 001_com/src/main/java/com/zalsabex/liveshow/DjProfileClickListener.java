/*
 * Opens the user-info screen for the singer of the DJ row it was created for; the adapter binds a
 * new instance to each row.
 */
package com.zalsabex.liveshow;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.network.SingerFollowInfo;

final class DjProfileClickListener
  implements View.OnClickListener
{
  final DjListAdapter adapter;
  final SingerFollowInfo dj;
  
  DjProfileClickListener(DjListAdapter adapter, SingerFollowInfo dj)
  {
    this.adapter = adapter;
    this.dj = dj;
  }
  
  @Override
  public final void onClick(View v)
  {
    // A DJ entry without a singer ignores the click.
    if (dj.singer != null) {
      LiveShowNavigator.openUserInfo(v.getContext(), dj.singer.zalsabexId);
    }
  }
}
