/*
 * Immutable protobuf message naming a comment by a required int64 id, with an optional int32
 * version. It is built directly or from CommentRequest$Builder; equals compares both fields, and
 * hashCode combines them once and caches the value.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

public final class CommentRequest extends Message {

  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_COMMENT_ID = 0L;
  public static final Integer DEFAULT_VERSION = 0;

  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long comment_id;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer version;

  /**
   * The public constructor stores values as given and doesn't enforce the required comment_id;
   * only a builder path that checks required fields would catch a null id.
   */
  public CommentRequest(Long comment_id, Integer version) {
    this.comment_id = comment_id;
    this.version = version;
  }

  CommentRequest(CommentRequest$Builder builder) {
    this(builder.comment_id, builder.version);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommentRequest)) return false;
    CommentRequest o = (CommentRequest) other;
    return equals(comment_id, o.comment_id)
        && equals(version, o.version);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Recomputed whenever the cache holds zero. Example: comment_id 5 hashes to 5, then 5*37 +
    // version 2 = 187.
    if (result == 0) {
      result = comment_id != null ? comment_id.hashCode() : 0;
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
