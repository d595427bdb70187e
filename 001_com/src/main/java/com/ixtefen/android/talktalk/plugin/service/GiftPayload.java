package com.ixtefen.android.talktalk.plugin.service;

/**
 * A super gift to show over the stream: its image url, effect level and gift count. Posted as
 * the data of "SuperGiftResponseEvent".
 */
public final class GiftPayload {
  public final String url;
  public final int level;
  public final int count;

  public GiftPayload(String url, int level, int count) {
    this.url = url;
    this.level = level;
    this.count = count;
  }
}
