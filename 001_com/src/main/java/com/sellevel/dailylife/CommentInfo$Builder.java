/*
 * Mutable builder for a CommentInfo holding an action string, byte content, a timestamp and a
 * reply-to user id, either empty or seeded from an existing message. Setters chain.
 */
package com.sellevel.dailylife;

import okio.ByteString;
import com.squareup.wire.Message;

public final class CommentInfo$Builder extends Message.Builder<CommentInfo> {

  public String action;

  public ByteString content;

  public Integer timestamp;

  public Integer reply_to_user_id;

  public CommentInfo$Builder() {
  }

  public CommentInfo$Builder(CommentInfo message) {
    super(message);
    // With a null message every field stays null; otherwise references are copied one by one.
    if (message == null) return;
    this.action = message.action;
    this.content = message.content;
    this.timestamp = message.timestamp;
    this.reply_to_user_id = message.reply_to_user_id;
  }

  public final CommentInfo$Builder action(String action) {
    this.action = action;
    return this;
  }

  public final CommentInfo$Builder content(ByteString content) {
    this.content = content;
    return this;
  }

  public final CommentInfo$Builder timestamp(Integer timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public final CommentInfo$Builder reply_to_user_id(Integer reply_to_user_id) {
    this.reply_to_user_id = reply_to_user_id;
    return this;
  }

  @Override
  public final CommentInfo build() {
    // No field of CommentInfo is required, so build() skips the required-field check and any
    // combination of unset fields is accepted.
    return new CommentInfo(this);
  }
}
