/*
 * Immutable protobuf message with a required request id, a repeated list of comment entries and an
 * optional total count. Instances come from the public constructor or from
 * CommentContentResponse$Builder. equals compares the three fields in order, and hashCode mixes
 * the same fields with a multiplier of 37 and caches the result in the inherited hashCode field.
 */
package com.sellevel.dailylife;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CommentContentResponse extends Message {

  private static final long serialVersionUID = 0L;
  /**
   * Not applied by the constructors; a field left unset stays null.
   */
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<UserCommentInfo> DEFAULT_COMMENTS = Collections.emptyList();
  public static final Integer DEFAULT_TOTAL_COUNT = 0;

  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(label = Label.REPEATED, tag = 2, messageType = UserCommentInfo.class)
  public final List<UserCommentInfo> comments;

  /**
   * Declared without a label, so unlike request_id it is not checked by the builder's build().
   */
  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer total_count;

  public CommentContentResponse(ByteString request_id, List<UserCommentInfo> comments, Integer total_count) {
    this.request_id = request_id;
    this.comments = immutableCopyOf(comments);
    this.total_count = total_count;
  }

  CommentContentResponse(CommentContentResponse$Builder builder) {
    this(builder.request_id, builder.comments, builder.total_count);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommentContentResponse)) return false;
    CommentContentResponse o = (CommentContentResponse) other;
    return equals(request_id, o.request_id)
        && equals(comments, o.comments)
        && equals(total_count, o.total_count);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // A cached value of zero counts as "not yet computed", so a genuine zero hash is recomputed
    // each time.
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      // Null comments contribute 1 while null scalars contribute 0; with request_id hash h, empty
      // comments and total_count 4 the result is (h*37+1)*37+4.
      result = result * 37 + (comments != null ? comments.hashCode() : 1);
      result = result * 37 + (total_count != null ? total_count.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
