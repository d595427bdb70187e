/*
 * Immutable Wire message with three optional fields: request id bytes, a country string and an
 * int32 version. The constructors store the arguments exactly as given. Equality compares all
 * three fields in order, and hashing folds them together with a multiplier of 37.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RequestPublicAccountItem extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final String DEFAULT_COUNTRY = "";
  /**
   * These defaults are never applied by the constructors, so a field absent from the input stays
   * null in the message.
   */
  public static final Integer DEFAULT_VERSION = 0;

  private static final long serialVersionUID = 0L;

  /**
   * With no REQUIRED label these fields are optional, which is why the builder skips the
   * required-field check.
   */
  @ProtoField(tag = 1, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String country;

  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer version;

  public RequestPublicAccountItem(ByteString request_id, String country, Integer version) {
    this.request_id = request_id;
    this.country = country;
    this.version = version;
  }

  RequestPublicAccountItem(RequestPublicAccountItem$Builder builder) {
    this(builder.request_id, builder.country, builder.version);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RequestPublicAccountItem)) return false;
    RequestPublicAccountItem o = (RequestPublicAccountItem) other;
    return equals(request_id, o.request_id)
        && equals(country, o.country)
        && equals(version, o.version);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: a null request_id and null country with version 3 give (0*37+0)*37+3 = 3. When
      // every field is null the result is 0, so the cache never fills and the calculation reruns
      // on each call.
      result = request_id != null ? request_id.hashCode() : 0;
      result = result * 37 + (country != null ? country.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
