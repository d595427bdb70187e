/*
 * Collects the tag, metaInfo string and raw info bytes for a ForumShareAttachment, either fresh or
 * copied from an existing one, and hands them to the message constructor.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class ForumShareAttachment$Builder extends Message.Builder<ForumShareAttachment> {

  public String tag;

  public String metaInfo;

  public okio.ByteString info;

  public ForumShareAttachment$Builder() {
  }

  public ForumShareAttachment$Builder(ForumShareAttachment message) {
    super(message);
    if (message == null) return;
    this.tag = message.tag;
    this.metaInfo = message.metaInfo;
    this.info = message.info;
  }

  public final ForumShareAttachment$Builder tag(String tag) {
    this.tag = tag;
    return this;
  }

  public final ForumShareAttachment$Builder metaInfo(String metaInfo) {
    this.metaInfo = metaInfo;
    return this;
  }

  public final ForumShareAttachment$Builder info(okio.ByteString info) {
    this.info = info;
    return this;
  }

  @Override
  public final ForumShareAttachment build() {
    // All three fields are optional, so build() skips checkRequiredFields and any of them may stay
    // null.
    return new ForumShareAttachment(this);
  }
}
