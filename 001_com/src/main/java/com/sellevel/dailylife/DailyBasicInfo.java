/*
 * Holds one immutable protobuf message with an optional nested address, a required 32-bit
 * timestamp and two optional strings, made either directly or from DailyBasicInfo$Builder.
 * Equality compares all four fields, and the hash is computed once and cached in the base class's
 * hashCode field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DailyBasicInfo extends Message {

  /**
   * Protobuf defaults for the scalar fields; unset fields stay null, so readers fall back to
   * these.
   */
  public static final Integer DEFAULT_TIMESTAMP = 0;
  public static final String DEFAULT_OPTION = "";
  public static final String DEFAULT_APPKEY = "";

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1)
  public final DailyAddressInfo address;

  /**
   * Marked REQUIRED, yet the public constructor takes a null timestamp without checking.
   */
  @ProtoField(tag = 2, label = Message.Label.REQUIRED, type = Message.Datatype.INT32)
  public final Integer timestamp;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String option;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String appkey;

  public DailyBasicInfo(DailyAddressInfo address, Integer timestamp, String option, String appkey) {
    this.address = address;
    this.timestamp = timestamp;
    this.option = option;
    this.appkey = appkey;
  }

  DailyBasicInfo(DailyBasicInfo$Builder builder) {
    this(builder.address, builder.timestamp, builder.option, builder.appkey);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DailyBasicInfo)) return false;
    DailyBasicInfo o2 = (DailyBasicInfo) o;
    return equals(address, o2.address)
        && equals(timestamp, o2.timestamp)
        && equals(option, o2.option)
        && equals(appkey, o2.appkey);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Zero means not yet computed; a hash that really works out to 0 is simply recomputed on each
    // call.
    if (result == 0) {
      result = address != null ? address.hashCode() : 0;
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (option != null ? option.hashCode() : 0);
      result = result * 37 + (appkey != null ? appkey.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
}
