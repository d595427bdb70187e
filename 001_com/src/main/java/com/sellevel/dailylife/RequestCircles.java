/*
 * Wire protobuf message with two required fields, a byte-string request id and an int version,
 * built by RequestCircles$Builder or the public constructor. The public constructor does no
 * required-field check, so only the builder path rejects nulls.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RequestCircles extends Message {

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_VERSION = 0;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
  public final Integer version;

  public RequestCircles(ByteString request_id, Integer version) {
    this.request_id = request_id;
    this.version = version;
  }

  RequestCircles(RequestCircles$Builder builder) {
    this(builder.request_id, builder.version);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof RequestCircles)) return false;
    RequestCircles o = (RequestCircles) obj;
    return equals(request_id, o.request_id)
        && equals(version, o.version);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // With request_id hash h and version v the cached value is h*37 + v. A result of 0 is not kept
    // as cached and is recomputed on each call.
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
