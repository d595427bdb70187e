/*
 * Immutable Wire message acknowledging a request by its required request id, with an optional
 * ResultAck$RequestType naming which kind of request is being acknowledged. Equality and hashing
 * cover both fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ResultAck extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  /**
   * RecentPost is the value-0 constant, but the constructor does not substitute it, so an absent
   * type stays null.
   */
  public static final ResultAck$RequestType DEFAULT_TYPE = ResultAck$RequestType.RecentPost;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString request_id;

  /**
   * ENUM fields are encoded by the number from getValue rather than by the constant's name.
   */
  @ProtoField(tag = 2, type = Message.Datatype.ENUM)
  public final ResultAck$RequestType type;

  public ResultAck(ByteString request_id, ResultAck$RequestType type) {
    this.request_id = request_id;
    this.type = type;
  }

  ResultAck(ResultAck$Builder builder) {
    this(builder.request_id, builder.type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResultAck)) return false;
    ResultAck o = (ResultAck) other;
    return equals(request_id, o.request_id)
        && equals(type, o.type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      // An enum's hashCode is its identity hash, so the combined hash can differ between JVM runs
      // and should not be stored or compared across processes.
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
