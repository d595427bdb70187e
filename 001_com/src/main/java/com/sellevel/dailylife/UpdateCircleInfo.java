/*
 * Immutable Wire message carrying a required request id together with a required nested Circle
 * message. Equality compares both fields, and the hash combines them with a multiplier of 37.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class UpdateCircleInfo extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString request_id;

  /**
   * No explicit type is given, so the nested field is described only by its Java type.
   */
  @ProtoField(tag = 2, label = Message.Label.REQUIRED)
  public final Circle circle;

  public UpdateCircleInfo(ByteString request_id, Circle circle) {
    this.request_id = request_id;
    // The Circle is stored by reference; the constructor itself does not reject null.
    this.circle = circle;
  }

  UpdateCircleInfo(UpdateCircleInfo$Builder builder) {
    this(builder.request_id, builder.circle);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateCircleInfo)) return false;
    UpdateCircleInfo o = (UpdateCircleInfo) other;
    return equals(request_id, o.request_id)
        && equals(circle, o.circle);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      // The nested message's own hashCode supplies the second term; a null circle contributes 0.
      result = result * 37 + (circle != null ? circle.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
