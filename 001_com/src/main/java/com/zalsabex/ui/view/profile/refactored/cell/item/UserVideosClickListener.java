/*
 * Opens MyVideosActivity for the user of the host behind a BBUserVideosItemView, passing the
 * host's user id as the "user_id" extra. The context comes from the videos item view at click
 * time.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.android.video.MyVideosActivity;

final class UserVideosClickListener
  implements View.OnClickListener
{
  final BBUserVideosItemHost.BBUserVideosItemView view;

  UserVideosClickListener(BBUserVideosItemHost.BBUserVideosItemView paramBBUserVideosItemView)
  {
    view = paramBBUserVideosItemView;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Context localContext = view.getContext();
    int i = view.host.getUserId();
    Intent localIntent = new Intent(localContext, MyVideosActivity.class);
    localIntent.putExtra("user_id", i);
    localContext.startActivity(localIntent);
  }
}
