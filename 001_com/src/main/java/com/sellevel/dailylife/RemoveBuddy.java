/*
 * Immutable Wire message carrying a required byte-string request id and a repeated list of INT32
 * buddy ids. Equality and the cached hash cover both fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class RemoveBuddy extends Message
{

  /**
   * The public constructor does not check this field; only the builder's build enforces it.
   */
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.BYTES, tag=1)
  public final ByteString request_id;

  @ProtoField(label=Message.Label.REPEATED, type=Message.Datatype.INT32, tag=2)
  public final List<Integer> buddy_ids;
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<Integer> DEFAULT_BUDDY_IDS = Collections.emptyList();
  private static final long serialVersionUID = 0L;

  public RemoveBuddy(ByteString request_id, List<Integer> buddyIds)
  {
    this.request_id = request_id;
    this.buddy_ids = immutableCopyOf(buddyIds);
  }

  RemoveBuddy(RemoveBuddy$Builder builder)
  {
    this(builder.request_id, builder.buddy_ids);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RemoveBuddy))
      return false;
    RemoveBuddy buddy = (RemoveBuddy)other;
    return (equals(this.request_id, buddy.request_id)) && (equals(this.buddy_ids, buddy.buddy_ids));
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      // Computed as 37*request hash + list hash. A null list adds 1, the same as an empty list, so
      // for example a null request id with no ids yields 1.
      int j = 37 * (this.request_id != null ? this.request_id.hashCode() : 0)
          + (this.buddy_ids != null ? this.buddy_ids.hashCode() : 1);
      this.hashCode = j;
      i = j;
    }
    return i;
  }
}
