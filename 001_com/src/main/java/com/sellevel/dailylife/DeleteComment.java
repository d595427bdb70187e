/*
 * Immutable protobuf request naming one comment by 64-bit id, paired with a raw-bytes request id;
 * both fields are required. Equality compares both, and the hash is computed once and cached.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteComment extends Message {

  public static final Long DEFAULT_COMMENT_ID = 0L;
  public static final okio.ByteString DEFAULT_REQUEST_ID = okio.ByteString.EMPTY;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.INT64)
  public final Long comment_id;

  @ProtoField(tag = 2, label = Message.Label.REQUIRED, type = Message.Datatype.BYTES)
  public final okio.ByteString request_id;

  /**
   * Unlike the builder's build(), this constructor takes null for the required fields without
   * complaint.
   */
  public DeleteComment(Long comment_id, okio.ByteString request_id) {
    this.comment_id = comment_id;
    this.request_id = request_id;
  }

  DeleteComment(DeleteComment$Builder builder) {
    this(builder.comment_id, builder.request_id);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeleteComment)) return false;
    DeleteComment o2 = (DeleteComment) o;
    return equals(comment_id, o2.comment_id)
        && equals(request_id, o2.request_id);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // For comment_id 5 and a null request_id, Long's hash of 5 is 5, then 5 * 37 + 0 = 185.
      result = comment_id != null ? comment_id.hashCode() : 0;
      result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  
}
