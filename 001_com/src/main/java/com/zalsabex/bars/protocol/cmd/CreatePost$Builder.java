/*
 * Mutable builder for CreatePost with eight fields, one of them a repeated list of Integer ids and
 * one a nested LocationInfo message. Setters store values and return the builder for chaining.
 * build() passes the builder to CreatePost's package-private constructor, which runs the list
 * through immutableCopyOf, so the built message does not hold the builder's list.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import okio.ByteString;

import java.util.ArrayList;
import java.util.List;

public final class CreatePost$Builder extends Message.Builder<CreatePost> {

  public ByteString requestid;
  public Integer       barid;
  public Long          threadid;
  public Long          postid;
  public ByteString threadprotoinfo;
  public ByteString protoinfo;
  public LocationInfo  location;
  public List<Integer> mentionedUserIds;

  public CreatePost$Builder() {
  }

  /**
   * Scalar and ByteString fields and location are taken by reference. mentionedUserIds is copied
   * into a fresh ArrayList, so edits to the builder's list cannot reach the source message's list;
   * a null list stays null.
   */
  public CreatePost$Builder(CreatePost message) {
    super(message);
    if (message == null) return;
    this.requestid         = message.requestid;
    this.barid             = message.barid;
    this.threadid          = message.threadid;
    this.postid            = message.postid;
    this.threadprotoinfo   = message.threadprotoinfo;
    this.protoinfo         = message.protoinfo;
    this.location          = message.location;
    this.mentionedUserIds  = message.mentionedUserIds == null ? null : new ArrayList<>(message.mentionedUserIds);
  }

  /**
   * 请求ID
   */
  public final CreatePost$Builder requestid(ByteString requestid) {
    this.requestid = requestid;
    return this;
  }

  /**
   * 吧ID
   */
  public final CreatePost$Builder barid(Integer barid) {
    this.barid = barid;
    return this;
  }

  /**
   * 帖子ID
   */
  public final CreatePost$Builder threadid(Long threadid) {
    this.threadid = threadid;
    return this;
  }

  /**
   * 话题ID
   */
  public final CreatePost$Builder postid(Long postid) {
    this.postid = postid;
    return this;
  }

  /**
   * 帖子结构内容
   */
  public final CreatePost$Builder threadprotoinfo(ByteString threadprotoinfo) {
    this.threadprotoinfo = threadprotoinfo;
    return this;
  }

  /**
   * 话题结构内容
   */
  public final CreatePost$Builder protoinfo(ByteString protoinfo) {
    this.protoinfo = protoinfo;
    return this;
  }

  /**
   * 位置信息
   */
  public final CreatePost$Builder location(LocationInfo location) {
    this.location = location;
    return this;
  }

  /**
   * @用户ID
   */
  public final CreatePost$Builder mentionedUserIds(List<Integer> mentionedUserIds) {
    // checkForNulls, from Wire's builder base, checks the list for null elements before the
    // builder keeps what it returns.
    this.mentionedUserIds = checkForNulls(mentionedUserIds);
    return this;
  }

  @Override
  public final CreatePost build() {
    return new CreatePost(this);
  }
}
