/*
 * Immutable protobuf message pairing a required item id with a repeated list of comment entries
 * and an optional version. It is filled from the public constructor or from
 * CommentDetailResponse$Builder. equals and hashCode both run over the same three fields, and the
 * hash is cached after its first computation.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CommentDetailResponse extends Message {

  private static final long serialVersionUID = 0L;
  /**
   * The constructors ignore these defaults; unset fields remain null.
   */
  public static final Long DEFAULT_ITEM_ID = 0L;
  public static final List<UserCommentInfo> DEFAULT_COMMENTS = Collections.emptyList();
  public static final Integer DEFAULT_VERSION = 0;

  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long item_id;

  @ProtoField(label = Label.REPEATED, tag = 2, messageType = UserCommentInfo.class)
  public final List<UserCommentInfo> comments;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer version;

  public CommentDetailResponse(Long item_id, List<UserCommentInfo> comments, Integer version) {
    this.item_id = item_id;
    this.comments = immutableCopyOf(comments);
    this.version = version;
  }

  CommentDetailResponse(CommentDetailResponse$Builder builder) {
    this(builder.item_id, builder.comments, builder.version);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommentDetailResponse)) return false;
    CommentDetailResponse o = (CommentDetailResponse) other;
    return equals(item_id, o.item_id)
        && equals(comments, o.comments)
        && equals(version, o.version);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Zero doubles as the "not computed" marker, so a hash that truly equals zero is recomputed on
    // every call.
    if (result == 0) {
      result = item_id != null ? item_id.hashCode() : 0;
      // Worked example: item_id 42 hashes to 42, empty comments add 1 giving 1555, then version 3
      // gives 1555*37+3 = 57538.
      result = result * 37 + (comments != null ? comments.hashCode() : 1);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
