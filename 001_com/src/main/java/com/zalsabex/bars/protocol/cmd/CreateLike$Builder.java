/*
 * Mutable builder for CreateLike. Setters store requestid, threadid and type and return the
 * builder for chaining, and build() hands the current values to a new CreateLike.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import okio.ByteString;

public final class CreateLike$Builder extends Message.Builder<CreateLike> {

  public ByteString requestid;
  public Long          threadid;
  public Integer       type;

  public CreateLike$Builder() {
  }

  /**
   * Copies the three fields from message by reference, skipping the copy when message is null.
   */
  public CreateLike$Builder(CreateLike message) {
    super(message);
    if (message == null) return;
    this.requestid = message.requestid;
    this.threadid  = message.threadid;
    this.type      = message.type;
  }

  /**
   * 请求ID
   */
  public final CreateLike$Builder requestid(ByteString requestid) {
    this.requestid = requestid;
    return this;
  }

  /**
   * 帖子ID
   */
  public final CreateLike$Builder threadid(Long threadid) {
    this.threadid = threadid;
    return this;
  }

  /**
   * 点赞类型
   */
  public final CreateLike$Builder type(Integer type) {
    this.type = type;
    return this;
  }

  @Override
  public final CreateLike build() {
    return new CreateLike(this);
  }
}
