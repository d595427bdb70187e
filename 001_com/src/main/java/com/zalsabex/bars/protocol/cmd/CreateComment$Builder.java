/*
 * Mutable builder for CreateComment messages. Callers set the six fields through chained setters,
 * or copy them from an existing message. build() then passes the builder to the message's
 * package-private constructor, which reads each field once. Unset fields stay null. Since a built
 * message holds its own field values, the builder can be changed and built again without touching
 * earlier messages.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import okio.ByteString;

public final class CreateComment$Builder extends Message.Builder<CreateComment> {

  public ByteString requestid;
  public Long          threadid;
  public Long          postid;
  public Integer       replyuserid;
  public ByteString protoinfo;
  public Long          replycommentid;

  public CreateComment$Builder() {
  }

  /**
   * Copies every field from message by reference. super(message) must come first because Java
   * requires it, and the null check skips the copying when message is null.
   */
  public CreateComment$Builder(CreateComment message) {
    super(message);
    if (message == null) return;
    this.requestid       = message.requestid;
    this.threadid        = message.threadid;
    this.postid          = message.postid;
    this.replyuserid     = message.replyuserid;
    this.protoinfo       = message.protoinfo;
    this.replycommentid  = message.replycommentid;
  }

  /**
   * 请求ID
   */
  public final CreateComment$Builder requestid(ByteString requestid) {
    this.requestid = requestid;
    return this;
  }

  /**
   * 帖子ID
   */
  public final CreateComment$Builder threadid(Long threadid) {
    this.threadid = threadid;
    return this;
  }

  /**
   * 话题ID
   */
  public final CreateComment$Builder postid(Long postid) {
    this.postid = postid;
    return this;
  }

  /**
   * 被回复用户ID
   */
  public final CreateComment$Builder replyuserid(Integer replyuserid) {
    this.replyuserid = replyuserid;
    return this;
  }

  /**
   * 应用层结构内容
   */
  public final CreateComment$Builder protoinfo(ByteString protoinfo) {
    this.protoinfo = protoinfo;
    return this;
  }

  /**
   * 被回复评论ID
   */
  public final CreateComment$Builder replycommentid(Long replycommentid) {
    this.replycommentid = replycommentid;
    return this;
  }

  /**
   * Each call creates a new message from the current values, so later setter calls do not alter
   * messages already built.
   */
  @Override
  public final CreateComment build() {
    return new CreateComment(this);
  }
}
