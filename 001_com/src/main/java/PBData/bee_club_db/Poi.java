/*
 * Defines an immutable Wire message of ten fields under tags 1 to 10: two INT64 ids, geohash,
 * source, user id, latitude and longitude as DOUBLE, name, country code and status. Unlike Club,
 * name here is a STRING rather than raw bytes. Instances come from the public constructor or from
 * Poi$Builder through the package-private constructor. equals and hashCode cover all ten fields in
 * tag order, and the hash is cached after the first nonzero result.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Poi extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_POIID = Long.valueOf(0L);
  public static final Long DEFAULT_HASHID = Long.valueOf(0L);
  public static final String DEFAULT_GEOHASH = "";
  public static final String DEFAULT_SOURCE = "";
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0D);
  public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0D);
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_COUNTRY_CODE = "";
  public static final Integer DEFAULT_STATUS = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.INT64)
  public final Long poiid;

  @ProtoField(tag=2, type=Message.Datatype.INT64)
  public final Long hashid;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String geohash;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public final String source;

  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public final Integer userid;

  @ProtoField(tag=6, type=Message.Datatype.DOUBLE)
  public final Double latitude;

  @ProtoField(tag=7, type=Message.Datatype.DOUBLE)
  public final Double longitude;

  @ProtoField(tag=8, type=Message.Datatype.STRING)
  public final String name;

  @ProtoField(tag=9, type=Message.Datatype.STRING)
  public final String country_code;

  @ProtoField(tag=10, type=Message.Datatype.INT32)
  public final Integer status;

  /**
   * Stores every argument as given, including null, and does not check that latitude or longitude
   * falls within any range.
   */
  public Poi(Long poiid, Long hashid, String geohash, String source, Integer userid, Double latitude, Double longitude, String name, String country_code, Integer status)
  {
    this.poiid = poiid;
    this.hashid = hashid;
    this.geohash = geohash;
    this.source = source;
    this.userid = userid;
    this.latitude = latitude;
    this.longitude = longitude;
    this.name = name;
    this.country_code = country_code;
    this.status = status;
  }

  /**
   * The argument order must match the public constructor. poiid and hashid are both Long, and
   * latitude and longitude are both Double, so a swap would compile and pass unnoticed.
   */
  Poi(Poi$Builder builder)
  {
    this(builder.poiid, builder.hashid, builder.geohash, builder.source, builder.userid, builder.latitude, builder.longitude, builder.name, builder.country_code, builder.status);
    setBuilder(builder);
  }

  /**
   * Compares the coordinates with Double.equals, so NaN equals NaN and 0.0 differs from -0.0. The
   * text fields use String.equals, which is case-sensitive.
   */
  @Override
  public final boolean equals(Object other)
  {
    boolean result = true;
    if (other != this)
    {
      if (!(other instanceof Poi))
        result = false;
      else if ((!equals(this.poiid, ((Poi)other).poiid)) || (!equals(this.hashid, ((Poi)other).hashid)) || (!equals(this.geohash, ((Poi)other).geohash)) || (!equals(this.source, ((Poi)other).source)) || (!equals(this.userid, ((Poi)other).userid)) || (!equals(this.latitude, ((Poi)other).latitude)) || (!equals(this.longitude, ((Poi)other).longitude)) || (!equals(this.name, ((Poi)other).name)) || (!equals(this.country_code, ((Poi)other).country_code)) || (!equals(this.status, ((Poi)other).status)))
        result = false;
    }
    return result;
  }

  /**
   * Example: poiid 5 and hashid 1 with all else null give 5, then 5*37+1 = 186, and each remaining
   * null field multiplies the running value by 37. Long.hashCode folds the high and low 32 bits
   * together, so a poiid of 5 hashes to 5.
   */
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.poiid != null ? this.poiid.hashCode() : 0;
      result = result * 37 + (this.hashid != null ? this.hashid.hashCode() : 0);
      result = result * 37 + (this.geohash != null ? this.geohash.hashCode() : 0);
      result = result * 37 + (this.source != null ? this.source.hashCode() : 0);
      result = result * 37 + (this.userid != null ? this.userid.hashCode() : 0);
      result = result * 37 + (this.latitude != null ? this.latitude.hashCode() : 0);
      result = result * 37 + (this.longitude != null ? this.longitude.hashCode() : 0);
      result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
      result = result * 37 + (this.country_code != null ? this.country_code.hashCode() : 0);
      result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
