/*
 * Holds notification counts for discovery. Each time it becomes active, it loads the stored counts
 * from the application and then asks the model to refresh.
 */
package com.zalsabex.android.video;

import android.app.Application;
import android.content.Context;

public final class VideoDiscoveryLiveData extends android.arch.lifecycle.MutableLiveData<NotificationCounts> {

  final VideoDiscoveryModel model;

  VideoDiscoveryLiveData(VideoDiscoveryModel model) {
    super();
    this.model = model;
  }

  @Override
  protected final void onActive() {
    super.onActive();
    Application application = model.getApplication();
    // setValue runs synchronously before the refresh, so active observers get the stored counts
    // right away and newer data can replace them later.
    setValue(VideoNotifications.loadCounts((Context)application));
    VideoDiscoveryModel.triggerRefresh(model);
  }
}
