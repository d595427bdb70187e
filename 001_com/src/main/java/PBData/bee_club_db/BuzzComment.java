/*
 * Represents one immutable nine-field protobuf record whose fields are public and final. Values
 * arrive either through the public constructor, in tag order, or through BuzzComment$Builder by
 * way of the package-private constructor, which passes the builder's fields on to it. Equality and
 * hashing cover all nine fields, and the hash is computed once and kept in the inherited cache.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class BuzzComment extends Message
{
  private static final long serialVersionUID = 0L;
  /**
   * These defaults are exposed to readers of the message; neither constructor applies them, so
   * absent values stay null.
   */
  public static final Long DEFAULT_COMMENTID = Long.valueOf(0L);
  public static final Long DEFAULT_BUZZID = Long.valueOf(0L);
  public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
  public static final Integer DEFAULT_CTIME = Integer.valueOf(0);
  public static final Integer DEFAULT_COMMENTTYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_MENTIONEDUID = Integer.valueOf(0);

  /**
   * Tags 1 to 9, together with the INT64, INT32 and BYTES types, define the encoding; renumbering
   * a tag or changing a type breaks decoding of data already encoded.
   */
  @ProtoField(tag=1, type=Message.Datatype.INT64)
  public final Long commentid;

  @ProtoField(tag=2, type=Message.Datatype.INT64)
  public final Long buzzid;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer clubid;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer userid;

  @ProtoField(tag=5, type=Message.Datatype.BYTES)
  public final ByteString content;

  @ProtoField(tag=6, type=Message.Datatype.INT32)
  public final Integer status;

  @ProtoField(tag=7, type=Message.Datatype.INT32)
  public final Integer ctime;

  @ProtoField(tag=8, type=Message.Datatype.INT32)
  public final Integer commenttype;

  @ProtoField(tag=9, type=Message.Datatype.INT32)
  public final Integer mentioneduid;

  /**
   * The argument order follows tag order, not the alphabetical order of the builder's setters;
   * swapping two Integer arguments still compiles but stores the values in the wrong fields.
   */
  public BuzzComment(Long commentid, Long buzzid, Integer clubid, Integer userid, ByteString content, Integer status, Integer ctime, Integer commenttype, Integer mentioneduid)
  {
    this.commentid = commentid;
    this.buzzid = buzzid;
    this.clubid = clubid;
    this.userid = userid;
    this.content = content;
    this.status = status;
    this.ctime = ctime;
    this.commenttype = commenttype;
    this.mentioneduid = mentioneduid;
  }

  BuzzComment(BuzzComment$Builder builder)
  {
    this(builder.commentid, builder.buzzid, builder.clubid, builder.userid, builder.content, builder.status, builder.ctime, builder.commenttype, builder.mentioneduid);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof BuzzComment))
      return false;
    BuzzComment comment = (BuzzComment)other;
    // Fields are compared in tag order, and evaluation stops at the first mismatch.
    return (equals(this.commentid, comment.commentid)) && (equals(this.buzzid, comment.buzzid)) && (equals(this.clubid, comment.clubid)) && (equals(this.userid, comment.userid)) && (equals(this.content, comment.content)) && (equals(this.status, comment.status)) && (equals(this.ctime, comment.ctime)) && (equals(this.commenttype, comment.commenttype)) && (equals(this.mentioneduid, comment.mentioneduid));
  }

  @Override
  public final int hashCode()
  {
    // Cached in the inherited hashCode field; 0 means not yet computed.
    int result = this.hashCode;
    // When every field is null the hash stays 0, so the cache never takes hold and the nine-step
    // fold runs again on each call.
    if (result == 0)
    {
      // The repeated multiply by 37 may overflow int, and the wrapped value is still a valid hash.
      result = this.commentid != null ? this.commentid.hashCode() : 0;
      result = result * 37 + (this.buzzid != null ? this.buzzid.hashCode() : 0);
      result = result * 37 + (this.clubid != null ? this.clubid.hashCode() : 0);
      result = result * 37 + (this.userid != null ? this.userid.hashCode() : 0);
      result = result * 37 + (this.content != null ? this.content.hashCode() : 0);
      result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
      result = result * 37 + (this.ctime != null ? this.ctime.hashCode() : 0);
      result = result * 37 + (this.commenttype != null ? this.commenttype.hashCode() : 0);
      result = result * 37 + (this.mentioneduid != null ? this.mentioneduid.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
