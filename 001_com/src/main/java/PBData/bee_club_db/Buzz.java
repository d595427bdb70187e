/*
 * Holds one immutable protobuf record with seven fields, made through Buzz$Builder or the public
 * constructor. The @ProtoField tag and wire type of each field fix how it is encoded, so changing
 * a tag breaks data already written with the old one. equals compares every field in tag order,
 * and hashCode folds the same fields into one int that it keeps after the first call.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class Buzz extends Message
{
  private static final long serialVersionUID = 0L;
  /**
   * These defaults are only published; neither constructor here fills them in, so an unset field
   * remains null.
   */
  public static final Long DEFAULT_BUZZID = Long.valueOf(0L);
  public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
  public static final Integer DEFAULT_CTIME = Integer.valueOf(0);
  public static final Integer DEFAULT_COMMENTVERSION = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.INT64)
  public final Long buzzid;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer clubid;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer userid;

  @ProtoField(tag=4, type=Message.Datatype.BYTES)
  public final ByteString content;

  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public final Integer status;

  @ProtoField(tag=6, type=Message.Datatype.INT32)
  public final Integer ctime;

  @ProtoField(tag=7, type=Message.Datatype.INT32)
  public final Integer commentversion;

  public Buzz(Long buzzid, Integer clubid, Integer userid, ByteString content, Integer status, Integer ctime, Integer commentversion)
  {
    this.buzzid = buzzid;
    this.clubid = clubid;
    this.userid = userid;
    this.content = content;
    this.status = status;
    this.ctime = ctime;
    this.commentversion = commentversion;
  }

  /**
   * Reads the builder's public fields at this moment; every field here is final, so later changes
   * to the builder do not reach this Buzz.
   */
  Buzz(Buzz$Builder builder)
  {
    this(builder.buzzid, builder.clubid, builder.userid, builder.content, builder.status, builder.ctime, builder.commentversion);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof Buzz))
      return false;
    Buzz buzz = (Buzz)other;
    // Fields are compared in tag order, and evaluation stops at the first pair that differs.
    return (equals(this.buzzid, buzz.buzzid)) && (equals(this.clubid, buzz.clubid)) && (equals(this.userid, buzz.userid)) && (equals(this.content, buzz.content)) && (equals(this.status, buzz.status)) && (equals(this.ctime, buzz.ctime)) && (equals(this.commentversion, buzz.commentversion));
  }

  @Override
  public final int hashCode()
  {
    // Cached in the inherited hashCode field; 0 means not yet computed.
    int result = this.hashCode;
    // When every field is null the fold gives 0, so nothing is kept in the cache and the hash is
    // recomputed on each call.
    if (result == 0)
    {
      result = this.buzzid != null ? this.buzzid.hashCode() : 0;
      result = result * 37 + (this.clubid != null ? this.clubid.hashCode() : 0);
      result = result * 37 + (this.userid != null ? this.userid.hashCode() : 0);
      result = result * 37 + (this.content != null ? this.content.hashCode() : 0);
      result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
      result = result * 37 + (this.ctime != null ? this.ctime.hashCode() : 0);
      result = result * 37 + (this.commentversion != null ? this.commentversion.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
