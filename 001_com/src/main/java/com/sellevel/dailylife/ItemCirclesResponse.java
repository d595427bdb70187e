/*
 * Immutable Wire message that pairs a required request_id with a list of ItemCircles entries.
 * Either constructor stores the list through immutableCopyOf. equals compares both fields, and
 * hashCode caches its result in the inherited field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

import java.util.Collections;
import java.util.List;

public final class ItemCirclesResponse extends Message {
  
  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  public static final List<ItemCircles> DEFAULT_ITEM_CIRCLES = Collections.emptyList();

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  /**
   * messageType tells Wire which class to decode each repeated element into, because the List's
   * element type is erased at runtime.
   */
  @ProtoField(label = Message.Label.REPEATED, messageType = ItemCircles.class, tag = 2)
  public final List<ItemCircles> item_circles;

  public ItemCirclesResponse(ByteString request_id, List<ItemCircles> item_circles) {
    this.request_id = request_id;
    this.item_circles = immutableCopyOf(item_circles);
  }

  ItemCirclesResponse(ItemCirclesResponse$Builder builder) {
    this(builder.request_id, builder.item_circles);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemCirclesResponse)) return false;
    ItemCirclesResponse o2 = (ItemCirclesResponse) o;
    return equals(request_id, o2.request_id)
        && equals(item_circles, o2.item_circles);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      // A null request_id and a null list give 0*37+1 = 1. A result of 0 would not stay cached,
      // since 0 marks the hash as not yet computed.
      result = result * 37 + (item_circles != null ? item_circles.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

}
