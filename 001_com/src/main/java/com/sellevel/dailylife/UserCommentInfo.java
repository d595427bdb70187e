/*
 * Immutable Wire message describing a user's comment: an int32 user id, a nested CommentInfo, an
 * int64 comment id, an int32 version and an int64 item id, all optional. Values built directly or
 * from UserCommentInfo$Builder are stored as given. Equality checks the fields in declaration
 * order, stopping at the first mismatch.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserCommentInfo extends Message {

  /**
   * The constructors never apply these defaults; any field missing from the input stays null.
   */
  public static final Integer DEFAULT_USER_ID = 0;
  public static final Long DEFAULT_COMMENT_ID = 0L;
  public static final Integer DEFAULT_VERSION = 0;
  public static final Long DEFAULT_ITEM_ID = 0L;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.INT32)
  public final Integer user_id;

  /**
   * Without an explicit type, the nested field's encoding follows its Java type.
   */
  @ProtoField(tag = 2)
  public final CommentInfo comment;

  @ProtoField(tag = 3, type = Message.Datatype.INT64)
  public final Long comment_id;

  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer version;

  @ProtoField(tag = 5, type = Message.Datatype.INT64)
  public final Long item_id;

  public UserCommentInfo(Integer user_id, CommentInfo comment, Long comment_id, Integer version, Long item_id) {
    this.user_id = user_id;
    this.comment = comment;
    this.comment_id = comment_id;
    this.version = version;
    this.item_id = item_id;
  }

  UserCommentInfo(UserCommentInfo$Builder builder) {
    // Reads all five fields from the builder in tag order, then passes the builder to the Message
    // base via setBuilder.
    this(builder.user_id, builder.comment, builder.comment_id, builder.version, builder.item_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserCommentInfo)) return false;
    UserCommentInfo o = (UserCommentInfo) other;
    return equals(user_id, o.user_id)
        && equals(comment, o.comment)
        && equals(comment_id, o.comment_id)
        && equals(version, o.version)
        && equals(item_id, o.item_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: user_id 7 with every other field null gives 7*37*37*37*37 = 13119127. Large
      // values wrap around under int arithmetic. A Long's hash folds its high and low 32 bits, so
      // a small comment_id such as 5 contributes 5.
      result = user_id != null ? user_id.hashCode() : 0;
      result = result * 37 + (comment != null ? comment.hashCode() : 0);
      result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
