/*
 * Wire protobuf message that identifies one item by a 64-bit id together with a request id, both
 * required, plus an optional version and comment count. It is normally created by
 * RequestCommentDetail$Builder, whose build() enforces the required fields. equals and hashCode
 * cover all four fields, and the hash is cached after the first nonzero result.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RequestCommentDetail extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * These defaults describe unset fields but are never written into them. The constructors store
   * whatever they receive, null included.
   */
  public static final Long DEFAULT_ITEM_ID = 0L;
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_VERSION = 0;
  public static final Integer DEFAULT_COMMENT_COUNT = 0;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
  public final Long item_id;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer version;

  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer comment_count;

  /**
   * This public constructor skips the required-field check the builder performs, so it can produce
   * a message with a null item_id or request_id.
   */
  public RequestCommentDetail(Long item_id, ByteString request_id, Integer version, Integer comment_count) {
    this.item_id = item_id;
    this.request_id = request_id;
    this.version = version;
    this.comment_count = comment_count;
  }

  RequestCommentDetail(RequestCommentDetail$Builder builder) {
    this(builder.item_id, builder.request_id, builder.version, builder.comment_count);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof RequestCommentDetail)) return false;
    RequestCommentDetail o = (RequestCommentDetail) obj;
    return equals(item_id, o.item_id)
        && equals(request_id, o.request_id)
        && equals(version, o.version)
        && equals(comment_count, o.comment_count);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = item_id != null ? item_id.hashCode() : 0;
      result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (comment_count != null ? comment_count.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
