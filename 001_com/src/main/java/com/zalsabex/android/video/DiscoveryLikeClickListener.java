/*
 * Click handler that calls VideoNotifications.startVideoUpdate with the discovery view's context;
 * the tapped view is ignored.
 */
package com.zalsabex.android.video;

import android.view.View;

final class DiscoveryLikeClickListener
  implements View.OnClickListener
{
  final VideoDiscoveryView discoveryView;

  DiscoveryLikeClickListener(VideoDiscoveryView paramVideoDiscoveryView)
  {
    discoveryView = paramVideoDiscoveryView;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    VideoNotifications.startVideoUpdate(discoveryView.getContext());
  }
}
