/*
 * Defines an immutable Wire message pairing a club id and user id (INT32 tags 1 and 2) with an
 * opaque BYTES payload under tag 3. Construction, equality and the cached hash follow the same
 * pattern as Club, applied to these three fields in tag order.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ClubMemberProtoInfo extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final ByteString DEFAULT_MEMBERPROTOINFODATA = ByteString.EMPTY;

  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public final Integer clubid;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer userid;

  /**
   * The payload is held as undecoded bytes; this class never parses it, and equals compares it by
   * ByteString content.
   */
  @ProtoField(tag=3, type=Message.Datatype.BYTES)
  public final ByteString memberprotoinfodata;

  public ClubMemberProtoInfo(Integer clubid, Integer userid, ByteString memberprotoinfodata)
  {
    this.clubid = clubid;
    this.userid = userid;
    this.memberprotoinfodata = memberprotoinfodata;
  }

  ClubMemberProtoInfo(ClubMemberProtoInfo$Builder builder)
  {
    this(builder.clubid, builder.userid, builder.memberprotoinfodata);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean result = true;
    if (other != this)
    {
      if (!(other instanceof ClubMemberProtoInfo))
        result = false;
      else if ((!equals(this.clubid, ((ClubMemberProtoInfo)other).clubid)) || (!equals(this.userid, ((ClubMemberProtoInfo)other).userid)) || (!equals(this.memberprotoinfodata, ((ClubMemberProtoInfo)other).memberprotoinfodata)))
        result = false;
    }
    return result;
  }

  /**
   * Example: clubid 1, userid 2 and a null payload give 1, then 1*37+2 = 39, then 39*37 = 1443.
   */
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.clubid != null ? this.clubid.hashCode() : 0;
      result = result * 37 + (this.userid != null ? this.userid.hashCode() : 0);
      result = result * 37 + (this.memberprotoinfodata != null ? this.memberprotoinfodata.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
