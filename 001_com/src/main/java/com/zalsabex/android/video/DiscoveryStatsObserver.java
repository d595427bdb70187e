/*
 * Observes notification counts and switches the discovery view between its empty layout and its
 * stats layout. When stats are shown, it fills the like, follow and comment counters. The empty
 * layout is chosen only for a counts object that is non-null and empty; a null value falls through
 * to the stats branch.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.ixtefen.android.widget.BTextView;

final class DiscoveryStatsObserver<T>
  implements Observer<NotificationCounts>
{
  final VideoDiscoveryView discoveryView;

  DiscoveryStatsObserver(VideoDiscoveryView paramVideoDiscoveryView)
  {
    discoveryView = paramVideoDiscoveryView;
  }
  
  @Override
  public final void onChanged(NotificationCounts paramNotificationCounts)
  {
    // The null check comes first so that isEmpty is only called on a real object.
    if ((paramNotificationCounts != null) && (paramNotificationCounts.isEmpty()))
    {
      LinearLayout localLinearLayout = (LinearLayout)discoveryView.findCachedView(R.id.exploreActivityEmptyLayout);
      // The two layouts are always toggled as a pair, so exactly one of them is shown.
      localLinearLayout.setVisibility(View.VISIBLE);
      localLinearLayout = (LinearLayout)discoveryView.findCachedView(R.id.exploreActivityLayout);
      localLinearLayout.setVisibility(View.GONE);
      // Returning here leaves the counters as they were while the empty layout is showing.
      return;
    }
    // This branch runs for non-empty counts and also for null.
    LinearLayout localLinearLayout = (LinearLayout)discoveryView.findCachedView(R.id.exploreActivityEmptyLayout);
    localLinearLayout.setVisibility(View.GONE);
    localLinearLayout = (LinearLayout)discoveryView.findCachedView(R.id.exploreActivityLayout);
    localLinearLayout.setVisibility(View.VISIBLE);
    BTextView localBTextView = (BTextView)discoveryView.findCachedView(R.id.VideoFloatPanelLike);
    // Each count is boxed and turned into text with String.valueOf, so for example 12 likes
    // displays as "12".
    localBTextView.setText((CharSequence)String.valueOf(paramNotificationCounts != null ? Integer.valueOf(paramNotificationCounts.getLikes()) : null));
    localBTextView = (BTextView)discoveryView.findCachedView(R.id.VideoFloatPanelFollow);
    localBTextView.setText((CharSequence)String.valueOf(paramNotificationCounts != null ? Integer.valueOf(paramNotificationCounts.getFollows()) : null));
    localBTextView = (BTextView)discoveryView.findCachedView(R.id.VideoFloatPanelComment);
    localBTextView.setText((CharSequence)String.valueOf(paramNotificationCounts != null ? Integer.valueOf(paramNotificationCounts.getComments()) : null));
  }
}
