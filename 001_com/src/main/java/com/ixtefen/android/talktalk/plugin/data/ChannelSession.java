/*
 * Identifies the channel and subchannel a ChannelManager is bound to. The one-argument constructor
 * makes a placeholder with both ids -1, which isValid rejects and which makes ChannelManager
 * buffer incoming data; the full constructor records the start time.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.os.Bundle;

final class ChannelSession {

  final ChannelManager owner;
  final int channelId;
  final int subChannelId;
  private final Bundle extras;
  private String title;
  private long startTime;
  private long endTime;

  public ChannelSession(ChannelManager manager) {
    owner = manager;
    channelId = -1;
    subChannelId = -1;
    title = "";
    extras = null;
    startTime = -1;
    endTime = -1;
  }

  public ChannelSession(ChannelManager manager, int channelId, int subChannelId, String title,
      Bundle extras) {
    owner = manager;
    this.channelId = channelId;
    this.subChannelId = subChannelId;
    this.title = title;
    this.extras = extras;
    startTime = System.currentTimeMillis();
    endTime = -1;
  }

  public final boolean matches(int channelId, int subChannelId) {
    return channelId == this.channelId && subChannelId == this.subChannelId;
  }

  /**
   * Both ids must differ from -1; matches compares both ids exactly.
   */
  public final boolean isValid() {
    return channelId != -1 && subChannelId != -1;
  }
}
