/*
 * Holds one app-wide VideoDiscoveryModel and the discovery tab indices: latest 0, community 1,
 * video 2. Observers such as the red-dot observer read these indices.
 */
package com.zalsabex.android.video;

import android.app.Application;

import com.veltenex.app.AppContext;

public final class VideoDiscoveryRegistry {

  private static final int TAB_LATEST = 0;
  private static final VideoDiscoveryModel discoveryModel;
  private static int TAB_COMMUNITY = 1;
  private static int TAB_VIDEO = 2;

  public static final VideoDiscoveryModel getDiscoveryModel() {
    return discoveryModel;
  }


  public static final int getTabLatest() {
    return TAB_LATEST;
  }

  public static final int getTabCommunity() {
    return TAB_COMMUNITY;
  }

  public static final int getTabVideo() {
    return TAB_VIDEO;
  }

  static {
    // The model is built when the class is first used, so AppContext must already return the
    // application at that moment.
    Application application = AppContext.getApplication();
    discoveryModel = new VideoDiscoveryModel(application);
    TAB_COMMUNITY = 1;
    TAB_VIDEO = 2;
  }

}
