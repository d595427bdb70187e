/*
 * Observer that calls the activity's loadData on every change and ignores the emitted value.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;

final class NotificationLoadObserver<T>
  implements Observer
{
  final VideoUpdateActivity activity;

  NotificationLoadObserver(VideoUpdateActivity paramVideoUpdateActivity)
  {
    activity = paramVideoUpdateActivity;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    activity.loadData();
  }
}
