/*
 * Immutable protobuf message for a place: float latitude and longitude plus seven optional address
 * strings (street number and name, city, state, country, postal code and a formatted address). It
 * is built through the nine-argument constructor or from DailyAddressInfo$Builder. equals compares
 * all nine fields in declaration order, and hashCode folds them together with a multiplier of 37,
 * caching the result in the inherited hashCode field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class DailyAddressInfo extends Message {

  private static final long serialVersionUID = 0L;
  /**
   * None of these defaults is applied by the constructors; a field that is never set stays null.
   */
  public static final Float DEFAULT_LATITUDE = 0F;
  public static final Float DEFAULT_LONGITUDE = 0F;
  public static final String DEFAULT_STREET_NUMBER = "";
  public static final String DEFAULT_STREET_NAME = "";
  public static final String DEFAULT_CITY = "";
  public static final String DEFAULT_STATE = "";
  public static final String DEFAULT_COUNTRY = "";
  public static final String DEFAULT_POSTAL_CODE = "";
  public static final String DEFAULT_FORMATTED_ADDRESS = "";

  @ProtoField(tag = 1, type = Datatype.FLOAT)
  public final Float latitude;

  @ProtoField(tag = 2, type = Datatype.FLOAT)
  public final Float longitude;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String street_number;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String street_name;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String city;

  @ProtoField(tag = 6, type = Datatype.STRING)
  public final String state;

  @ProtoField(tag = 7, type = Datatype.STRING)
  public final String country;

  @ProtoField(tag = 8, type = Datatype.STRING)
  public final String postal_code;

  @ProtoField(tag = 9, type = Datatype.STRING)
  public final String formatted_address;

  /**
   * Arguments are positional and four-plus strings share a type, so swapping e.g. city and state
   * compiles without complaint.
   */
  public DailyAddressInfo(Float latitude, Float longitude, String street_number, String street_name, String city, String state, String country, String postal_code, String formatted_address) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.street_number = street_number;
    this.street_name = street_name;
    this.city = city;
    this.state = state;
    this.country = country;
    this.postal_code = postal_code;
    this.formatted_address = formatted_address;
  }

  DailyAddressInfo(DailyAddressInfo$Builder builder) {
    this(builder.latitude, builder.longitude, builder.street_number, builder.street_name, builder.city, builder.state, builder.country, builder.postal_code, builder.formatted_address);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DailyAddressInfo)) return false;
    DailyAddressInfo o = (DailyAddressInfo) other;
    // Latitude and longitude compare as Float objects, so 0.0 and -0.0 count as different while
    // NaN equals NaN.
    return equals(latitude, o.latitude)
        && equals(longitude, o.longitude)
        && equals(street_number, o.street_number)
        && equals(street_name, o.street_name)
        && equals(city, o.city)
        && equals(state, o.state)
        && equals(country, o.country)
        && equals(postal_code, o.postal_code)
        && equals(formatted_address, o.formatted_address);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Zero means "not computed yet", so an address whose fields all hash to zero recomputes on
    // every call.
    if (result == 0) {
      // Float.hashCode uses the float's bit pattern, so 0.0 and -0.0 hash differently, which
      // matches the equality above.
      result = latitude != null ? latitude.hashCode() : 0;
      result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
      result = result * 37 + (street_number != null ? street_number.hashCode() : 0);
      result = result * 37 + (street_name != null ? street_name.hashCode() : 0);
      result = result * 37 + (city != null ? city.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (country != null ? country.hashCode() : 0);
      result = result * 37 + (postal_code != null ? postal_code.hashCode() : 0);
      // Each null field adds 0 before the next multiply; e.g. only city set with hash c gives
      // c*37*37*37*37*37.
      result = result * 37 + (formatted_address != null ? formatted_address.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
