/*
 * Immutable Wire message with three tagged fields, built directly or through CreateLike$Builder.
 * equals and hashCode both cover all three fields, so equal messages hash alike.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * 点赞
 */
public final class CreateLike extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Values for unset fields. The constructors never assign them, so absent fields remain null.
   */
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Long          DEFAULT_THREADID  = 0L;
  public static final Integer       DEFAULT_TYPE      = 0;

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
   * 点赞类型
   */
  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer type;

  /**
   * Keeps each argument as passed, null included.
   */
  public CreateLike(ByteString requestid, Long threadid, Integer type) {
    this.requestid = requestid;
    this.threadid = threadid;
    this.type = type;
  }

  CreateLike(CreateLike$Builder builder) {
    this(builder.requestid, builder.threadid, builder.type);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof CreateLike)) return false;
    CreateLike o = (CreateLike) obj;
    return equals(requestid, o.requestid)
        && equals(threadid, o.threadid)
        && equals(type, o.type);
  }

  @Override
  public final int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed. For example,
    // requestid null, threadid 5 and type 1 give 0, then 0*37+5=5, then 5*37+1=186.
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
