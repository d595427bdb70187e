/*
 * Immutable Wire message whose single field is a required request id. Two instances are equal
 * exactly when their request ids are equal, and the hash is the id's own hash.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RequestRecentSummary extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 is the field's identity in encoded data; changing it breaks decoding of existing
   * payloads.
   */
  @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString request_id;

  public RequestRecentSummary(ByteString request_id) {
    this.request_id = request_id;
  }

  /**
   * Routes through the public constructor and then registers the builder with setBuilder. It is
   * private, so it is reachable only inside this class.
   */
  private RequestRecentSummary(RequestRecentSummary$Builder builder) {
    this(builder.request_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RequestRecentSummary)) return false;
    RequestRecentSummary o = (RequestRecentSummary) other;
    return equals(request_id, o.request_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null id yields 0, so the cache stays empty.
      result = request_id != null ? request_id.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }
}
