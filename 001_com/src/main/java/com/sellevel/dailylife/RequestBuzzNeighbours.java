/*
 * Immutable protobuf message, via Wire, carrying a request id, a float latitude/longitude pair, a
 * cursor position, a time-interval value and a club flag, all optional. Instances come from the
 * public all-fields constructor or from RequestBuzzNeighbours$Builder.build(). equals compares the
 * six fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RequestBuzzNeighbours extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructors do not apply these defaults, so a field left unset stays null in the message.
   */
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Float DEFAULT_LATITUDE = 0F;
  public static final Float DEFAULT_LONGITUDE = 0F;
  public static final Integer DEFAULT_CURSOR_POS = 0;
  public static final Integer DEFAULT_VALID_TIME_INTERVAL = 0;
  public static final Boolean DEFAULT_NEED_CLUB_BUZZ = false;

  /**
   * Tag numbers and datatypes fix the wire encoding, so changing either breaks decoding of data
   * written with the old layout.
   */
  @ProtoField(tag = 1, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Message.Datatype.FLOAT)
  public final Float latitude;

  @ProtoField(tag = 3, type = Message.Datatype.FLOAT)
  public final Float longitude;

  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer cursor_pos;

  @ProtoField(tag = 5, type = Message.Datatype.INT32)
  public final Integer valid_time_interval;

  @ProtoField(tag = 6, type = Message.Datatype.BOOL)
  public final Boolean need_club_buzz;

  public RequestBuzzNeighbours(ByteString request_id, Float latitude, Float longitude, Integer cursor_pos, Integer valid_time_interval, Boolean need_club_buzz) {
    this.request_id = request_id;
    this.latitude = latitude;
    this.longitude = longitude;
    this.cursor_pos = cursor_pos;
    this.valid_time_interval = valid_time_interval;
    this.need_club_buzz = need_club_buzz;
  }

  /**
   * Copies the builder's fields, then setBuilder lets the Message base take whatever else the
   * builder holds.
   */
  RequestBuzzNeighbours(RequestBuzzNeighbours$Builder builder) {
    this(builder.request_id, builder.latitude, builder.longitude, builder.cursor_pos, builder.valid_time_interval, builder.need_club_buzz);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof RequestBuzzNeighbours)) return false;
    RequestBuzzNeighbours o = (RequestBuzzNeighbours) obj;
    return equals(request_id, o.request_id)
        && equals(latitude, o.latitude)
        && equals(longitude, o.longitude)
        && equals(cursor_pos, o.cursor_pos)
        && equals(valid_time_interval, o.valid_time_interval)
        && equals(need_club_buzz, o.need_club_buzz);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means "not computed yet", so a message whose hash really is 0, such as one with all six
    // fields null, recomputes on every call. Each step is result * 37 plus the next field's hash,
    // with null counting as 0.
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
      result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
      result = result * 37 + (cursor_pos != null ? cursor_pos.hashCode() : 0);
      result = result * 37 + (valid_time_interval != null ? valid_time_interval.hashCode() : 0);
      result = result * 37 + (need_club_buzz != null ? need_club_buzz.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
