/*
 * Defines an immutable Wire message of six INT32 fields, tagged 1 to 6, that pairs a club id with
 * a user id and carries addtime, type, opt and status. It is built either from the public
 * constructor or, through the package-private constructor, from a ClubMember$Builder. Like the
 * other messages in this package, it compares and hashes all six fields in tag order and caches
 * the first nonzero hash.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClubMember extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final Integer DEFAULT_ADDTIME = Integer.valueOf(0);
  public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_OPT = Integer.valueOf(0);
  public static final Integer DEFAULT_STATUS = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public final Integer clubid;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer userid;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer addtime;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer type;

  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public final Integer opt;

  @ProtoField(tag=6, type=Message.Datatype.INT32)
  public final Integer status;

  public ClubMember(Integer clubid, Integer userid, Integer addtime, Integer type, Integer opt, Integer status)
  {
    this.clubid = clubid;
    this.userid = userid;
    this.addtime = addtime;
    this.type = type;
    this.opt = opt;
    this.status = status;
  }

  /**
   * Copies the six builder fields into the public constructor in tag order before calling
   * setBuilder. clubid and userid are both Integer, so swapping them would compile and silently
   * mix the two ids.
   */
  ClubMember(ClubMember$Builder builder)
  {
    this(builder.clubid, builder.userid, builder.addtime, builder.type, builder.opt, builder.status);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean result = true;
    if (other != this)
    {
      if (!(other instanceof ClubMember))
        result = false;
      else if ((!equals(this.clubid, ((ClubMember)other).clubid)) || (!equals(this.userid, ((ClubMember)other).userid)) || (!equals(this.addtime, ((ClubMember)other).addtime)) || (!equals(this.type, ((ClubMember)other).type)) || (!equals(this.opt, ((ClubMember)other).opt)) || (!equals(this.status, ((ClubMember)other).status)))
        result = false;
    }
    return result;
  }

  /**
   * The hash starts from clubid and folds each later field as result * 37 + h, with 0 for null.
   * Example: clubid 1, userid 2 and the rest null give 1, 39, 1443, 53391, 1975467 and finally
   * 73092279.
   */
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.clubid != null ? this.clubid.hashCode() : 0;
      result = result * 37 + (this.userid != null ? this.userid.hashCode() : 0);
      result = result * 37 + (this.addtime != null ? this.addtime.hashCode() : 0);
      result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
      result = result * 37 + (this.opt != null ? this.opt.hashCode() : 0);
      result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
