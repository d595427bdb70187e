/*
 * Immutable Wire protobuf message with eight tagged fields. Besides the id and byte fields, it has
 * a nested LocationInfo message at tag 7, typed from the field's Java type, and a repeated INT32
 * list at tag 8. Instances come from the public constructor or from CreatePost$Builder.build(),
 * and both paths run the list through immutableCopyOf. equals and hashCode cover the same eight
 * fields in the same order.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import java.util.Collections;
import java.util.List;

/**
 * 创建话题
 */
public final class CreatePost extends Message {

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_REQUESTID         = ByteString.EMPTY;
  public static final Integer       DEFAULT_BARID             = 0;
  public static final Long          DEFAULT_THREADID          = 0L;
  public static final Long          DEFAULT_POSTID            = 0L;
  public static final ByteString DEFAULT_THREADPROTOINFO   = ByteString.EMPTY;
  public static final ByteString DEFAULT_PROTOINFO         = ByteString.EMPTY;
  /**
   * Defaults for unset fields, including an empty id list; the constructor does not substitute
   * them.
   */
  public static final List<Integer> DEFAULT_MENTIONEDUSERIDS = Collections.emptyList();

  /**
   * 请求ID
   */
  @ProtoField(tag = 1, type = Message.Datatype.BYTES)
  public final ByteString requestid;

  /**
   * 吧ID
   */
  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer barid;

  /**
   * 帖子ID
   */
  @ProtoField(tag = 3, type = Message.Datatype.INT64)
  public final Long threadid;

  /**
   * 话题ID
   */
  @ProtoField(tag = 4, type = Message.Datatype.INT64)
  public final Long postid;

  /**
   * 帖子结构内容
   */
  @ProtoField(tag = 5, type = Message.Datatype.BYTES)
  public final ByteString threadprotoinfo;

  /**
   * 话题结构内容
   */
  @ProtoField(tag = 6, type = Message.Datatype.BYTES)
  public final ByteString protoinfo;

  /**
   * 位置信息
   */
  @ProtoField(tag = 7)
  public final LocationInfo location;

  /**
   * @用户ID
   */
  @ProtoField(tag = 8, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
  public final List<Integer> mentionedUserIds;

  /**
   * Scalar, ByteString and location arguments are stored as given; only the list goes through
   * immutableCopyOf.
   */
  public CreatePost(ByteString requestid, Integer barid, Long threadid, Long postid, ByteString threadprotoinfo, ByteString protoinfo, LocationInfo location, List<Integer> mentionedUserIds) {
    this.requestid       = requestid;
    this.barid           = barid;
    this.threadid        = threadid;
    this.postid          = postid;
    this.threadprotoinfo = threadprotoinfo;
    this.protoinfo       = protoinfo;
    this.location        = location;
    this.mentionedUserIds = immutableCopyOf(mentionedUserIds);
  }

  CreatePost(CreatePost$Builder builder) {
    this(builder.requestid, builder.barid, builder.threadid, builder.postid, builder.threadprotoinfo, builder.protoinfo, builder.location, builder.mentionedUserIds);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof CreatePost)) return false;
    CreatePost o = (CreatePost) obj;
    // The lists are compared with List.equals, so two id lists match only with the same elements
    // in the same order.
    return equals(requestid, o.requestid)
        && equals(barid, o.barid)
        && equals(threadid, o.threadid)
        && equals(postid, o.postid)
        && equals(threadprotoinfo, o.threadprotoinfo)
        && equals(protoinfo, o.protoinfo)
        && equals(location, o.location)
        && equals(mentionedUserIds, o.mentionedUserIds);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = requestid != null ? requestid.hashCode() : 0;
      result = result * 37 + (barid != null ? barid.hashCode() : 0);
      result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
      result = result * 37 + (postid != null ? postid.hashCode() : 0);
      result = result * 37 + (threadprotoinfo != null ? threadprotoinfo.hashCode() : 0);
      result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
      result = result * 37 + (location != null ? location.hashCode() : 0);
      // A null list adds 1, and an empty List also hashes to 1 by the List contract, so both add
      // the same amount. For example, barid 3 with all else null gives 3, 111, 4107, 151959,
      // 5622483, then 208031871. The last step, 208031871*37+1, overflows and wraps to -892755364.
      result = result * 37 + (mentionedUserIds != null ? mentionedUserIds.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

}
