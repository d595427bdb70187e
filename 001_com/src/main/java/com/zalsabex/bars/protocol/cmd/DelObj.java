/*
 * Immutable Wire protobuf message with five tagged optional fields, built directly or through
 * DelObj$Builder.build(). The constructors never check field values or fill in defaults. equals
 * and hashCode both walk the five fields in declaration order, and the hash is cached in the
 * inherited hashCode field after the first nonzero result.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * 删除操作
 */
public final class DelObj extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for fields that are absent; an unset field on an instance is null, not one of these.
   */
  public static final ByteString DEFAULT_REQUESTID    = ByteString.EMPTY;
  public static final Long          DEFAULT_OBJTID       = 0L;
  public static final Long          DEFAULT_SUPERIORID   = 0L;
  public static final Integer       DEFAULT_STATUS       = 0;
  public static final ByteString DEFAULT_PROTOINFO    = ByteString.EMPTY;

  /**
   * 请求ID
   */
  @ProtoField(tag = 1, type = Message.Datatype.BYTES)
  public final ByteString requestid;

  /**
   * 操作对象ID
   */
  @ProtoField(tag = 2, type = Message.Datatype.INT64)
  public final Long objtid;

  /**
   * 操作对象上级ID
   */
  @ProtoField(tag = 3, type = Message.Datatype.INT64)
  public final Long superiorid;

  /**
   * 操作状态
   */
  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer status;

  /**
   * 应用层结构内容
   */
  @ProtoField(tag = 5, type = Message.Datatype.BYTES)
  public final ByteString protoinfo;

  public DelObj(ByteString requestid, Long objtid, Long superiorid, Integer status, ByteString protoinfo) {
    this.requestid  = requestid;
    this.objtid     = objtid;
    this.superiorid = superiorid;
    this.status     = status;
    this.protoinfo  = protoinfo;
  }

  /**
   * The builder's fields are read once here, so later changes to the builder do not reach this
   * message.
   */
  DelObj(DelObj$Builder builder) {
    this(builder.requestid, builder.objtid, builder.superiorid, builder.status, builder.protoinfo);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof DelObj)) return false;
    DelObj o = (DelObj) obj;
    return equals(requestid, o.requestid)
        && equals(objtid, o.objtid)
        && equals(superiorid, o.superiorid)
        && equals(status, o.status)
        && equals(protoinfo, o.protoinfo);
  }

  @Override
  public final int hashCode() {
    // For example, setting only status to 1 gives 0, 0, 0, then 0*37+1=1, then 1*37=37 for the
    // null protoinfo. A result of 0 is not cached and is recomputed on the next call.
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (objtid != null ? objtid.hashCode() : 0);
      result = result * 37 + (superiorid != null ? superiorid.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
