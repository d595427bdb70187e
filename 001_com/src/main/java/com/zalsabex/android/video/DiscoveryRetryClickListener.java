/*
 * Click handler that makes the same startVideoUpdate call as the like listener, using the
 * discovery view's context.
 */
package com.zalsabex.android.video;

import android.view.View;

final class DiscoveryRetryClickListener
  implements View.OnClickListener
{
  final VideoDiscoveryView discoveryView;

  DiscoveryRetryClickListener(VideoDiscoveryView paramVideoDiscoveryView)
  {
    discoveryView = paramVideoDiscoveryView;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    VideoNotifications.startVideoUpdate(discoveryView.getContext());
  }
}
