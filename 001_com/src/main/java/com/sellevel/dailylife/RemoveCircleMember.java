/*
 * Immutable Wire message pairing a required request id and a required INT32 circle id with a
 * repeated list of INT32 user ids. Builder-made instances must have both required fields, while
 * the public constructor accepts nulls. Equality covers all three fields, and the hash is cached
 * after first use.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class RemoveCircleMember
  extends Message
{

  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.BYTES, tag=1)
  public final ByteString request_id;

  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.INT32, tag=2)
  public final Integer circle_id;

  @ProtoField(label=Message.Label.REPEATED, type=Message.Datatype.INT32, tag=3)
  public final List<Integer> user_ids;
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  /**
   * The constructor does not apply this default: an unset circle id stays null, not 0.
   */
  public static final Integer DEFAULT_CIRCLE_ID = Integer.valueOf(0);
  public static final List<Integer> DEFAULT_USER_IDS = Collections.emptyList();
  private static final long serialVersionUID = 0L;

  public RemoveCircleMember(ByteString request_id, Integer circle_id, List<Integer> userIds)
  {
    this.request_id = request_id;
    this.circle_id = circle_id;
    this.user_ids = immutableCopyOf(userIds);
  }

  RemoveCircleMember(RemoveCircleMember$Builder builder)
  {
    this(builder.request_id, builder.circle_id, builder.user_ids);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    // instanceof rejects null and other message types. The class is final, so no subclass can
    // break symmetry.
    if (!(other instanceof RemoveCircleMember))
      return false;
    RemoveCircleMember member = (RemoveCircleMember)other;
    return (equals(this.request_id, member.request_id)) && (equals(this.circle_id, member.circle_id)) && (equals(this.user_ids, member.user_ids));
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      // Nulls add 0 for the scalars but 1 for the list. For example, a null request id, circle id
      // 5 and no user ids gives 37*(37*0+5)+1 = 186.
      int j = 37 * (37 * (this.request_id != null ? this.request_id.hashCode() : 0)
          + (this.circle_id != null ? this.circle_id.hashCode() : 0))
          + (this.user_ids != null ? this.user_ids.hashCode() : 1);
      this.hashCode = j;
      i = j;
    }
    return i;
  }
}
