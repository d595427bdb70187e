/*
 * Immutable Wire protobuf message pairing a 64-bit message id (tag 1) with a 32-bit sender user id
 * (tag 2). Instances come from the public constructor or from IdInfo$Builder.build(), and equality
 * and hashing cover both fields.
 */
package RalriZo;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class IdInfo extends Message
{
  private static final long serialVersionUID = 0L;
  /**
   * The constructors do not apply these defaults, so an unset field stays null.
   */
  public static final Long DEFAULT_MESSAGE_ID = Long.valueOf(0L);
  public static final Integer DEFAULT_FROM_USER_ID = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.INT64)
  public final Long message_id;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer from_user_id;

  public IdInfo(Long message_id, Integer from_user_id)
  {
    this.message_id = message_id;
    this.from_user_id = from_user_id;
  }

  IdInfo(IdInfo$Builder builder) {
    this(builder.message_id, builder.from_user_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IdInfo)) return false;
    IdInfo o = (IdInfo)other;
    return (equals(this.message_id, o.message_id)) && (equals(this.from_user_id, o.from_user_id));
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. For
    // example, message_id 5 and from_user_id 7 give 5*37+7 = 192.
    if (result == 0) {
      result = this.message_id != null ? this.message_id.hashCode() : 0;
      result = result * 37 + (this.from_user_id != null ? this.from_user_id.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
