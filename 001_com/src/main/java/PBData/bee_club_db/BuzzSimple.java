/*
 * Holds an immutable two-field protobuf record, a 64-bit id at tag 1 and a 32-bit version at tag
 * 2, created directly or from a builder. equals and hashCode depend on both fields, and the hash
 * is cached after the first nonzero result.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuzzSimple extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_BUZZID = Long.valueOf(0L);
  public static final Integer DEFAULT_COMMENTVERSION = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.INT64)
  public final Long buzzid;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer commentversion;

  public BuzzSimple(Long buzzid, Integer commentversion)
  {
    this.buzzid = buzzid;
    this.commentversion = commentversion;
  }

  BuzzSimple(BuzzSimple$Builder builder)
  {
    this(builder.buzzid, builder.commentversion);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof BuzzSimple))
      return false;
    BuzzSimple simple = (BuzzSimple)other;
    return (equals(this.buzzid, simple.buzzid)) && (equals(this.commentversion, simple.commentversion));
  }

  @Override
  public final int hashCode()
  {
    // Cached in the inherited hashCode field; 0 means not yet computed.
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: buzzid 5 and commentversion 2 give 5, then 5*37+2 = 187; with both fields null
      // the result is 0 and is recomputed on each call.
      result = this.buzzid != null ? this.buzzid.hashCode() : 0;
      result = result * 37 + (this.commentversion != null ? this.commentversion.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
