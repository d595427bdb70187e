/*
 * Defines an immutable Wire message with a single INT32 field, CheckInTime, under tag 1. Two
 * instances are equal when their CheckInTime values are equal or both null. The hash is simply
 * that value's hash, cached after the first nonzero result.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MemberProtoInfoData extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_CHECKINTIME = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public final Integer CheckInTime;

  public MemberProtoInfoData(Integer checkInTime)
  {
    this.CheckInTime = checkInTime;
  }

  private MemberProtoInfoData(MemberProtoInfoData$Builder builder)
  {
    this(builder.CheckInTime);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean result = true;
    if (other != this)
    {
      if (!(other instanceof MemberProtoInfoData))
        result = false;
      else
        result = equals(this.CheckInTime, ((MemberProtoInfoData)other).CheckInTime);
    }
    return result;
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // A CheckInTime of 0 or null hashes to 0, which leaves the cache empty, so the hash is
      // recomputed on each call.
      result = this.CheckInTime != null ? this.CheckInTime.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }
}
