/*
 * Accumulates the club id, user id and raw member data for a ClubMemberProtoInfo through chained
 * setters, optionally seeded from an existing message. build passes the builder to the message's
 * package-private constructor, and unset fields reach the message as null.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ClubMemberProtoInfo$Builder extends Message.Builder<ClubMemberProtoInfo>
{
  public Integer clubid;
  public ByteString memberprotoinfodata;
  public Integer userid;

  public ClubMemberProtoInfo$Builder()
  {
  }

  /**
   * When info is null, only the field copy is skipped, leaving all three fields null.
   */
  public ClubMemberProtoInfo$Builder(ClubMemberProtoInfo info)
  {
    super(info);
    if (info != null)
    {
      this.clubid = info.clubid;
      this.userid = info.userid;
      this.memberprotoinfodata = info.memberprotoinfodata;
    }
  }

  @Override
  public final ClubMemberProtoInfo build()
  {
    return new ClubMemberProtoInfo(this);
  }

  public final ClubMemberProtoInfo$Builder clubid(Integer clubid)
  {
    this.clubid = clubid;
    return this;
  }

  public final ClubMemberProtoInfo$Builder userid(Integer userid)
  {
    this.userid = userid;
    return this;
  }

  public final ClubMemberProtoInfo$Builder memberprotoinfodata(ByteString memberprotoinfodata)
  {
    this.memberprotoinfodata = memberprotoinfodata;
    return this;
  }
}
