/*
 * Gson holds the "updates" array of video notifications.
 */
package com.zalsabex.android.video;

import java.util.ArrayList;

public final class VideoUpdateList {

  public final ArrayList<VideoNotification> getUpdates() {
    return updates;
  }

  public final void setUpdates(ArrayList<VideoNotification> updates) {
    this.updates = updates;
  }

  @com.google.gson.annotations.SerializedName(value = "updates")
  private ArrayList<VideoNotification> updates = new ArrayList<>();

}
