/*
 * Immutable Wire message linking one required item_id to a list of integer user_id values. The
 * builder path and the public constructor share one constructor, which stores the list through
 * immutableCopyOf. equals and the cached hashCode use both fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ItemShareInfo extends Message {
  
  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_ITEM_ID = 0L;

  public static final List<Integer> DEFAULT_USER_ID = Collections.emptyList();

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
  public final Long item_id;

  /**
   * Although the name is singular, the field is REPEATED, so it holds any number of INT32 ids.
   */
  @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.INT32)
  public final List<Integer> user_id;

  public ItemShareInfo(Long item_id, List<Integer> user_id) {
    this.item_id = item_id;
    this.user_id = immutableCopyOf(user_id);
  }

  ItemShareInfo(ItemShareInfo$Builder builder) {
    this(builder.item_id, builder.user_id);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemShareInfo)) return false;
    ItemShareInfo o2 = (ItemShareInfo) o;
    return equals(item_id, o2.item_id)
        && equals(user_id, o2.user_id);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = item_id != null ? item_id.hashCode() : 0;
      // For example, item_id 2L with user_id [7] gives 2*37 + (31*1+7) = 74 + 38 = 112.
      result = result * 37 + (user_id != null ? user_id.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

}
