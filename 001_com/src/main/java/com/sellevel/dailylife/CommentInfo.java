/*
 * Immutable protobuf message describing one comment entry: an action string, raw content bytes, an
 * int32 timestamp and an int32 reply-to user id, all optional. It is built directly or from
 * CommentInfo$Builder. equals compares all four fields, and hashCode folds them together with a
 * multiplier of 37, caching the result in the inherited hashCode field.
 */
package com.sellevel.dailylife;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class CommentInfo extends Message {

  /**
   * Defaults are not applied by the constructors; an unset field stays null.
   */
  public static final String DEFAULT_ACTION = "";
  private static final long serialVersionUID = 0L;
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final Integer DEFAULT_TIMESTAMP = 0;
  public static final Integer DEFAULT_REPLY_TO_USER_ID = 0;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String action;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString content;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer timestamp;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer reply_to_user_id;

  public CommentInfo(String action, ByteString content, Integer timestamp, Integer reply_to_user_id) {
    this.action = action;
    this.content = content;
    this.timestamp = timestamp;
    this.reply_to_user_id = reply_to_user_id;
  }

  CommentInfo(CommentInfo$Builder builder) {
    this(builder.action, builder.content, builder.timestamp, builder.reply_to_user_id);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommentInfo)) return false;
    CommentInfo o = (CommentInfo) other;
    return equals(action, o.action)
        && equals(content, o.content)
        && equals(timestamp, o.timestamp)
        && equals(reply_to_user_id, o.reply_to_user_id);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Zero marks an uncomputed hash, so a message whose fields all hash to zero recomputes it on
    // every call.
    if (result == 0) {
      result = action != null ? action.hashCode() : 0;
      // Each null field adds 0; e.g. null action and content, timestamp 1 and reply_to_user_id 2
      // give (0*37+1)*37+2 = 39.
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (reply_to_user_id != null ? reply_to_user_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
