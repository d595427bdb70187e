/*
 * Renders notification data for the update activity. It logs the pending count, asks the view
 * model to reload while the data is flagged as refreshing, fills the list, switches between the
 * list and the empty text, and stops the swipe spinner. Read items take priority: if any exist,
 * the list is updated with them; otherwise it receives the pending items. Null data skips both
 * list updates but still runs the visibility switch and the spinner stop.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.List;

final class NotificationListObserver<T>
  implements Observer<VideoNotificationData>
{
  final VideoUpdateActivity activity;

  NotificationListObserver(VideoUpdateActivity paramVideoUpdateActivity)
  {
    activity = paramVideoUpdateActivity;
  }
  
  @Override
  public final void onChanged(VideoNotificationData paramVideoNotificationData)
  {
    Object localObject1 = null;
    Object localObject2;
    // The pending count is worked out only for the log line; null data or a null list logs "null".
    if (paramVideoNotificationData != null)
    {
      localObject2 = paramVideoNotificationData.getPendingItems();
      if (localObject2 != null) {
        localObject2 = Integer.valueOf(((ArrayList)localObject2).size());
      } else {
        localObject2 = null;
      }
    }
    else
    {
      localObject2 = null;
    }
    Logger.d("notification list " + localObject2);
    // Asking for a reload does not end this pass, and the current data is still rendered below.
    if ((paramVideoNotificationData != null) && (paramVideoNotificationData.isRefreshing()))
    {
      localObject2 = VideoUpdateActivity.getViewModel(activity);
      ((DataViewModel)localObject2).reload();
    }
    ArrayList<VideoNotification> localReadItems = paramVideoNotificationData != null ? paramVideoNotificationData.getReadItems() : null;
    // Read items go through updateNotifications and pending items through setData; for example, 3
    // read and 5 pending items sends only the 3 read items.
    if ((localReadItems != null) && ((localReadItems.isEmpty() ^ true) == true))
    {
      ((VideoNotificationListView)activity.findCachedView(R.id.updateList)).updateNotifications((List)paramVideoNotificationData.getReadItems());
    }
    else if ((paramVideoNotificationData != null ? paramVideoNotificationData.getPendingItems() : localObject1) != null)
    {
      ((VideoNotificationListView)activity.findCachedView(R.id.updateList)).setData((List)paramVideoNotificationData.getPendingItems());
    }
    // Visibility depends on the adapter's item count after the update, not on the incoming lists.
    if (((VideoNotificationListView)activity.findCachedView(R.id.updateList)).getNotificationAdapter().getItemCount() == 0)
    {
      VideoNotificationListView localListView = (VideoNotificationListView)activity.findCachedView(R.id.updateList);
      localListView.setVisibility(View.GONE);
      BTextView localEmptyView = (BTextView)activity.findCachedView(R.id.videoUpdateEmptyView);
      localEmptyView.setVisibility(View.VISIBLE);
    }
    else
    {
      VideoNotificationListView localListView = (VideoNotificationListView)activity.findCachedView(R.id.updateList);
      localListView.setVisibility(View.VISIBLE);
      BTextView localEmptyView = (BTextView)activity.findCachedView(R.id.videoUpdateEmptyView);
      localEmptyView.setVisibility(View.GONE);
    }
    SwipeRefreshLayout localSwipeRefreshLayout = (SwipeRefreshLayout)activity.findCachedView(R.id.swipeRefresh);
    // The spinner is stopped on every call, whichever branch ran.
    localSwipeRefreshLayout.setRefreshing(false);
  }
}
