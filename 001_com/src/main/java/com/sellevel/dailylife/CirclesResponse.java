/*
 * Immutable protobuf message carrying a request id, a list of circles and a version, built either
 * through the public constructor or from CirclesResponse$Builder. Equality compares all three
 * fields, and the hash is derived from the same fields once and cached in the inherited hashCode
 * field.
 */
package com.sellevel.dailylife;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CirclesResponse extends Message {

  private static final long serialVersionUID = 0L;
  /**
   * The constructors don't apply these defaults, so a field never given a value stays null.
   */
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<Circle> DEFAULT_CIRCLES = Collections.emptyList();
  public static final Integer DEFAULT_VERSION = 0;

  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(label = Label.REPEATED, tag = 2, messageType = Circle.class)
  public final List<Circle> circles;

  @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT32)
  public final Integer version;

  public CirclesResponse(ByteString request_id, List<Circle> circles, Integer version) {
    this.request_id = request_id;
    this.circles = immutableCopyOf(circles);
    this.version = version;
  }

  CirclesResponse(CirclesResponse$Builder builder) {
    this(builder.request_id, builder.circles, builder.version);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CirclesResponse)) return false;
    CirclesResponse o = (CirclesResponse) other;
    return equals(request_id, o.request_id)
        && equals(circles, o.circles)
        && equals(version, o.version);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Zero means "not computed yet", so a message whose hash really comes out as zero recomputes
    // it on every call.
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      // A null list adds 1, and an empty list also hashes to 1, so null and empty circles give the
      // same hash; e.g. request_id hash h, empty circles, version 0 gives (h*37+1)*37.
      result = result * 37 + (circles != null ? circles.hashCode() : 1);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
