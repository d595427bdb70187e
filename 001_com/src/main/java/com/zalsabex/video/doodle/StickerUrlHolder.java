/*
 * Wrapper around a single URL string that is set at construction and never changed.
 */
package com.zalsabex.video.doodle;

public final class StickerUrlHolder {
  private String url;

  public final String getUrl() {
    return this.url;
  }

  public StickerUrlHolder(String url) {
    this.url = url;
  }
}
