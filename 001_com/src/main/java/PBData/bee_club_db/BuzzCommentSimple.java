/*
 * Carries a three-field protobuf record made of two 64-bit ids and a 32-bit type code, all
 * immutable once constructed. It is built from the public constructor or from a builder whose
 * fields are copied in. equals and hashCode both use all three fields, so instances can serve as
 * keys in hash-based collections.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuzzCommentSimple extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_BUZZID = Long.valueOf(0L);
  public static final Long DEFAULT_COMMENTID = Long.valueOf(0L);
  public static final Integer DEFAULT_COMMENTTYPE = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.INT64)
  public final Long buzzid;

  @ProtoField(tag=2, type=Message.Datatype.INT64)
  public final Long commentid;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer commenttype;

  /**
   * Any argument may be null, and the defaults above are not filled in.
   */
  public BuzzCommentSimple(Long buzzid, Long commentid, Integer commenttype)
  {
    this.buzzid = buzzid;
    this.commentid = commentid;
    this.commenttype = commenttype;
  }

  BuzzCommentSimple(BuzzCommentSimple$Builder builder)
  {
    this(builder.buzzid, builder.commentid, builder.commenttype);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof BuzzCommentSimple))
      return false;
    BuzzCommentSimple simple = (BuzzCommentSimple)other;
    return (equals(this.buzzid, simple.buzzid)) && (equals(this.commentid, simple.commentid)) && (equals(this.commenttype, simple.commenttype));
  }

  @Override
  public final int hashCode()
  {
    // Cached in the inherited hashCode field; 0 means not yet computed.
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: buzzid 3, commentid 4 and commenttype 1 give 3, then 3*37+4 = 115, then 115*37+1
      // = 4256.
      result = this.buzzid != null ? this.buzzid.hashCode() : 0;
      result = result * 37 + (this.commentid != null ? this.commentid.hashCode() : 0);
      result = result * 37 + (this.commenttype != null ? this.commenttype.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
