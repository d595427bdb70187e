/*
 * Immutable Wire message pairing one required item_id with a list of integer circle_ids. Both
 * constructors end in the two-argument one, which stores the list through immutableCopyOf. equals
 * and hashCode cover both fields, and the hash is cached in the inherited hashCode field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ItemCircles extends Message {
  
  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_ITEM_ID = 0L;

  public static final List<Integer> DEFAULT_CIRCLE_IDS = Collections.emptyList();

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
  public final Long item_id;

  @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.INT32)
  public final List<Integer> circle_ids;

  public ItemCircles(Long item_id, List<Integer> circle_ids) {
    this.item_id = item_id;
    this.circle_ids = immutableCopyOf(circle_ids);
  }

  ItemCircles(ItemCircles$Builder builder) {
    this(builder.item_id, builder.circle_ids);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemCircles)) return false;
    ItemCircles o2 = (ItemCircles) o;
    return equals(item_id, o2.item_id)
        && equals(circle_ids, o2.circle_ids);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = item_id != null ? item_id.hashCode() : 0;
      // A null list adds 1. For example, item_id 5L with null circle_ids gives 5*37+1 = 186. An
      // empty list also has hashCode 1, so it yields the same 186.
      result = result * 37 + (circle_ids != null ? circle_ids.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

}
