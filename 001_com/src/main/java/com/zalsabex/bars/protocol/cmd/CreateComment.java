/*
 * Immutable Wire protobuf message with six optional fields, each bound to a wire tag by
 * @ProtoField. Instances are made directly through the public constructor or by
 * CreateComment$Builder.build(), which calls the package-private constructor. equals compares all
 * six fields with the null-tolerant helper from Message. hashCode combines the same fields in the
 * same order and caches the result in the inherited hashCode field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * 创建评论
 */
public final class CreateComment extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Values for fields that are absent. The constructors never apply them, so an unset field is
   * null, not its default.
   */
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Long          DEFAULT_THREADID          = 0L;
  public static final Long          DEFAULT_POSTID            = 0L;
  public static final Integer       DEFAULT_REPLYUSERID       = 0;
  public static final ByteString DEFAULT_PROTOINFO      = ByteString.EMPTY;
  public static final Long          DEFAULT_REPLYCOMMENTID    = 0L;

  /**
   * 请求ID
   */
  @ProtoField(tag = 1, type = Message.Datatype.BYTES)
  public final ByteString requestid;

  /**
   * 帖子ID
   */
  @ProtoField(tag = 2, type = Message.Datatype.INT64)
  public final Long threadid;

  /**
   * 话题ID
   */
  @ProtoField(tag = 3, type = Message.Datatype.INT64)
  public final Long postid;

  /**
   * 被回复用户ID
   */
  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer replyuserid;

  /**
   * 应用层结构内容
   */
  @ProtoField(tag = 5, type = Message.Datatype.BYTES)
  public final ByteString protoinfo;

  /**
   * 被回复评论ID
   */
  @ProtoField(tag = 6, type = Message.Datatype.INT64)
  public final Long replycommentid;

  /**
   * Stores each argument as given, nulls included; no field is validated.
   */
  public CreateComment(ByteString requestid, Long threadid, Long postid, Integer replyuserid, ByteString protoinfo, Long replycommentid) {
    this.requestid        = requestid;
    this.threadid         = threadid;
    this.postid           = postid;
    this.replyuserid      = replyuserid;
    this.protoinfo        = protoinfo;
    this.replycommentid   = replycommentid;
  }

  /**
   * setBuilder can only run after this(...), because delegating to another constructor must be the
   * first statement.
   */
  CreateComment(CreateComment$Builder builder) {
    this(builder.requestid, builder.threadid, builder.postid, builder.replyuserid, builder.protoinfo, builder.replycommentid);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof CreateComment)) return false;
    CreateComment o = (CreateComment) obj;
    // Two messages are equal only when all six fields match, with two nulls counting as a match.
    // The instanceof check rejects other Message types even when they hold the same values.
    return equals(requestid, o.requestid)
        && equals(threadid, o.threadid)
        && equals(postid, o.postid)
        && equals(replyuserid, o.replyuserid)
        && equals(protoinfo, o.protoinfo)
        && equals(replycommentid, o.replycommentid);
  }

  @Override
  public final int hashCode() {
    // A cached 0 means not yet computed, so a hash that truly works out to 0 is recomputed on each
    // call. For example, threadid 2 with every other field null gives 0, 2, 74, 2738, 101306, then
    // 3748322. Larger values wrap around on int overflow.
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
      result = result * 37 + (postid != null ? postid.hashCode() : 0);
      result = result * 37 + (replyuserid != null ? replyuserid.hashCode() : 0);
      result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
      result = result * 37 + (replycommentid != null ? replycommentid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
