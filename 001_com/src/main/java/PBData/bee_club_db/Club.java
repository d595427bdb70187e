/*
 * Defines an immutable Wire protocol-buffer message whose eighteen public final fields each map to
 * a numbered wire tag through @ProtoField, so serialization is driven by those annotations.
 * Instances come from the public all-field constructor or from Club$Builder.build, which routes
 * through the package-private builder constructor. equals and hashCode compare and hash all
 * eighteen fields in tag order, and the hash is cached in the base Message's hashCode field after
 * the first nonzero result. The DEFAULT_ constants expose each field's zero value: 0, 0L, 0.0,
 * empty string or ByteString.EMPTY.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class Club extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
  public static final Long DEFAULT_POIID = Long.valueOf(0L);
  public static final Integer DEFAULT_ADDTIME = Integer.valueOf(0);
  public static final Integer DEFAULT_OWNERID = Integer.valueOf(0);
  public static final ByteString DEFAULT_NAME = ByteString.EMPTY;
  public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
  public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
  public static final Integer DEFAULT_MEMBERVERSION = Integer.valueOf(0);
  public static final Integer DEFAULT_BUZZVERSION = Integer.valueOf(0);
  public static final Integer DEFAULT_OPT = Integer.valueOf(0);
  public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
  public static final Integer DEFAULT_MEMBERMAX = Integer.valueOf(0);
  public static final Integer DEFAULT_ADMINMAX = Integer.valueOf(0);
  public static final String DEFAULT_AUDIT_COMMENTS = "";
  public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0D);
  public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0D);
  public static final Integer DEFAULT_ACTIVE_DAYS = Integer.valueOf(0);
  public static final ByteString DEFAULT_NOAUDITPROTOINFO = ByteString.EMPTY;

  /**
   * Tags 1 to 18 fix the wire identity of each field. Changing a tag number or datatype breaks
   * compatibility with bytes written under the old tag, while renaming a Java field does not.
   */
  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public final Integer clubid;

  @ProtoField(tag=2, type=Message.Datatype.INT64)
  public final Long poiid;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer addtime;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer ownerid;

  /**
   * name and protoinfo are declared BYTES rather than STRING, so they hold raw bytes with no
   * character decoding applied.
   */
  @ProtoField(tag=5, type=Message.Datatype.BYTES)
  public final ByteString name;

  @ProtoField(tag=6, type=Message.Datatype.BYTES)
  public final ByteString protoinfo;

  @ProtoField(tag=7, type=Message.Datatype.INT32)
  public final Integer version;

  @ProtoField(tag=8, type=Message.Datatype.INT32)
  public final Integer memberversion;

  @ProtoField(tag=9, type=Message.Datatype.INT32)
  public final Integer buzzversion;

  @ProtoField(tag=10, type=Message.Datatype.INT32)
  public final Integer opt;

  @ProtoField(tag=11, type=Message.Datatype.INT32)
  public final Integer status;

  @ProtoField(tag=12, type=Message.Datatype.INT32)
  public final Integer membermax;

  @ProtoField(tag=13, type=Message.Datatype.INT32)
  public final Integer adminmax;

  @ProtoField(tag=14, type=Message.Datatype.STRING)
  public final String audit_comments;

  /**
   * In equals, latitude and longitude are compared with Double.equals, which treats NaN as equal
   * to NaN and 0.0 as different from -0.0.
   */
  @ProtoField(tag=15, type=Message.Datatype.DOUBLE)
  public final Double latitude;

  @ProtoField(tag=16, type=Message.Datatype.DOUBLE)
  public final Double longitude;

  @ProtoField(tag=17, type=Message.Datatype.INT32)
  public final Integer active_days;

  @ProtoField(tag=18, type=Message.Datatype.BYTES)
  public final ByteString noauditprotoinfo;

  /**
   * Stores each argument as given, nulls included, with no checks and no substitution of the
   * DEFAULT_ values.
   */
  public Club(Integer clubid, Long poiid, Integer addtime, Integer ownerid, ByteString name, ByteString protoinfo, Integer version, Integer memberversion, Integer buzzversion, Integer opt, Integer status, Integer membermax, Integer adminmax, String audit_comments, Double latitude, Double longitude, Integer active_days, ByteString noauditprotoinfo)
  {
    this.clubid = clubid;
    this.poiid = poiid;
    this.addtime = addtime;
    this.ownerid = ownerid;
    this.name = name;
    this.protoinfo = protoinfo;
    this.version = version;
    this.memberversion = memberversion;
    this.buzzversion = buzzversion;
    this.opt = opt;
    this.status = status;
    this.membermax = membermax;
    this.adminmax = adminmax;
    this.audit_comments = audit_comments;
    this.latitude = latitude;
    this.longitude = longitude;
    this.active_days = active_days;
    this.noauditprotoinfo = noauditprotoinfo;
  }

  /**
   * Unpacks the builder's eighteen fields in tag order into the public constructor, then passes
   * the builder to setBuilder in the Message base class. The argument order here must match the
   * public constructor exactly, because many neighbouring parameters share the type Integer and a
   * swap would still compile.
   */
  Club(Club$Builder builder)
  {
    this(builder.clubid, builder.poiid, builder.addtime, builder.ownerid, builder.name, builder.protoinfo, builder.version, builder.memberversion, builder.buzzversion, builder.opt, builder.status, builder.membermax, builder.adminmax, builder.audit_comments, builder.latitude, builder.longitude, builder.active_days, builder.noauditprotoinfo);
    setBuilder(builder);
  }

  /**
   * Returns true for the same instance and false for null or any non-Club. Otherwise it compares
   * all eighteen fields with the base class's null-aware equals, stopping at the first mismatch,
   * and two null fields count as equal.
   */
  @Override
  public final boolean equals(Object other)
  {
    boolean result = true;
    if (other != this)
    {
      if (!(other instanceof Club))
        result = false;
      else if ((!equals(this.clubid, ((Club)other).clubid)) || (!equals(this.poiid, ((Club)other).poiid)) || (!equals(this.addtime, ((Club)other).addtime)) || (!equals(this.ownerid, ((Club)other).ownerid)) || (!equals(this.name, ((Club)other).name)) || (!equals(this.protoinfo, ((Club)other).protoinfo)) || (!equals(this.version, ((Club)other).version)) || (!equals(this.memberversion, ((Club)other).memberversion)) || (!equals(this.buzzversion, ((Club)other).buzzversion)) || (!equals(this.opt, ((Club)other).opt)) || (!equals(this.status, ((Club)other).status)) || (!equals(this.membermax, ((Club)other).membermax)) || (!equals(this.adminmax, ((Club)other).adminmax)) || (!equals(this.audit_comments, ((Club)other).audit_comments)) || (!equals(this.latitude, ((Club)other).latitude)) || (!equals(this.longitude, ((Club)other).longitude)) || (!equals(this.active_days, ((Club)other).active_days)) || (!equals(this.noauditprotoinfo, ((Club)other).noauditprotoinfo)))
        result = false;
    }
    return result;
  }

  /**
   * Folds the field hashes in tag order as result * 37 + h, using 0 for a null field and letting
   * int overflow wrap. Example: clubid 2 and poiid 3 with all else null give 2, then 2*37+3 = 77,
   * and that value is then multiplied by 37 once for each of the sixteen remaining null fields.
   */
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    // Zero marks the cache as empty, so a Club whose fields fold to zero, such as one with every
    // field null, recomputes on every call. The result stays correct either way.
    if (result == 0)
    {
      result = this.clubid != null ? this.clubid.hashCode() : 0;
      result = result * 37 + (this.poiid != null ? this.poiid.hashCode() : 0);
      result = result * 37 + (this.addtime != null ? this.addtime.hashCode() : 0);
      result = result * 37 + (this.ownerid != null ? this.ownerid.hashCode() : 0);
      result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
      result = result * 37 + (this.protoinfo != null ? this.protoinfo.hashCode() : 0);
      result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
      result = result * 37 + (this.memberversion != null ? this.memberversion.hashCode() : 0);
      result = result * 37 + (this.buzzversion != null ? this.buzzversion.hashCode() : 0);
      result = result * 37 + (this.opt != null ? this.opt.hashCode() : 0);
      result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
      result = result * 37 + (this.membermax != null ? this.membermax.hashCode() : 0);
      result = result * 37 + (this.adminmax != null ? this.adminmax.hashCode() : 0);
      result = result * 37 + (this.audit_comments != null ? this.audit_comments.hashCode() : 0);
      result = result * 37 + (this.latitude != null ? this.latitude.hashCode() : 0);
      result = result * 37 + (this.longitude != null ? this.longitude.hashCode() : 0);
      result = result * 37 + (this.active_days != null ? this.active_days.hashCode() : 0);
      result = result * 37 + (this.noauditprotoinfo != null ? this.noauditprotoinfo.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
