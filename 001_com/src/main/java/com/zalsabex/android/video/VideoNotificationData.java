/*
 * Holds a notification screen's state: a list of pending items, a list of read items, and a
 * refreshing flag. NotificationListObserver reads all three.
 */
package com.zalsabex.android.video;

import java.util.ArrayList;

public final class VideoNotificationData
{
  /**
   * Both lists are final and created here, so the getters never return null and callers fill the
   * lists in place.
   */
  private final ArrayList<VideoNotification> pendingItems = new ArrayList();
  private final ArrayList<VideoNotification> readItems = new ArrayList();
  private boolean refreshing;
  
  public final ArrayList<VideoNotification> getPendingItems()
  {
    return pendingItems;
  }
  
  public final ArrayList<VideoNotification> getReadItems()
  {
    return readItems;
  }
  
  public final void setRefreshing(boolean paramBoolean)
  {
    refreshing = paramBoolean;
  }
  
  public final boolean isRefreshing()
  {
    return refreshing;
  }
}
