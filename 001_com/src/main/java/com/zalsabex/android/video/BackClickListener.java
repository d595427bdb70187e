/*
 * Click handler that sends any tap to the owning activity's back-press handling; the tapped view
 * is not used.
 */
package com.zalsabex.android.video;

import android.view.View;

final class BackClickListener
  implements View.OnClickListener
{
  final VideoUpdateActivity activity;

  BackClickListener(VideoUpdateActivity paramVideoUpdateActivity)
  {
    activity = paramVideoUpdateActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    activity.onBackPressed();
  }
}
