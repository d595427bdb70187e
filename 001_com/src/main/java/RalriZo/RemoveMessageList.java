/*
 * Immutable Wire message carrying one 32-bit user id at tag 1. A private constructor lets
 * RemoveMessageList$Builder create instances, and equality and hashing depend on user_id alone.
 */
package RalriZo;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RemoveMessageList extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_USER_ID = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public final Integer user_id;

  public RemoveMessageList(Integer user_id)
  {
    this.user_id = user_id;
  }

  private RemoveMessageList(RemoveMessageList$Builder builder) {
    this(builder.user_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RemoveMessageList)) return false;
    RemoveMessageList o = (RemoveMessageList)other;
    return equals(this.user_id, o.user_id);
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    // The hash is the user id's own hash, cached in the inherited field. A null id and an id of 0
    // both hash to 0, so they are recomputed on every call.
    if (result == 0) {
      result = this.user_id != null ? this.user_id.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }
}
