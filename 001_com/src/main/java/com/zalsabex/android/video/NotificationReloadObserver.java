/*
 * Observer that calls the activity view model's loadData with false on every change; the emitted
 * value is not used.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;

final class NotificationReloadObserver<T>
  implements Observer
{
  final VideoUpdateActivity activity;

  NotificationReloadObserver(VideoUpdateActivity paramVideoUpdateActivity)
  {
    activity = paramVideoUpdateActivity;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    VideoUpdateActivity.getViewModel(activity).loadData(false);
  }
}
