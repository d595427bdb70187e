/*
 * Immutable Wire message with a required byte-string request id and a repeated list of INT32
 * circle ids, built directly or through RemoveCircle$Builder. The id list goes through
 * immutableCopyOf, and equals compares both fields by value.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class RemoveCircle extends Message
{

  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.BYTES, tag=1)
  public final ByteString request_id;

  @ProtoField(label=Message.Label.REPEATED, type=Message.Datatype.INT32, tag=2)
  public final List<Integer> circle_ids;
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<Integer> DEFAULT_CIRCLE_IDS = Collections.emptyList();
  private static final long serialVersionUID = 0L;

  public RemoveCircle(ByteString request_id, List<Integer> circleIds)
  {
    this.request_id = request_id;
    this.circle_ids = immutableCopyOf(circleIds);
  }

  RemoveCircle(RemoveCircle$Builder builder)
  {
    this(builder.request_id, builder.circle_ids);
    // Lets the Message base take over the unknown fields the builder collected.
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RemoveCircle))
      return false;
    RemoveCircle circle = (RemoveCircle)other;
    return (equals(this.request_id, circle.request_id)) && (equals(this.circle_ids, circle.circle_ids));
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      // For example, a request id hashing to 2 with a null list gives 37*2+1 = 75. Element order
      // matters, because List.hashCode depends on order.
      int j = 37 * (this.request_id != null ? this.request_id.hashCode() : 0)
          + (this.circle_ids != null ? this.circle_ids.hashCode() : 1);
      this.hashCode = j;
      i = j;
    }
    return i;
  }
}
