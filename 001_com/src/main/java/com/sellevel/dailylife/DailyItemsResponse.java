/*
 * Immutable protobuf response carrying a required request id as raw bytes and a repeated list of
 * UserDailyItem entries. It is made from the public constructor or from
 * DailyItemsResponse$Builder; equality compares both fields and the hash is cached after first
 * use.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DailyItemsResponse extends Message {

  /**
   * Defaults readers fall back on, empty bytes and an empty list, since unset fields hold null.
   */
  public static final okio.ByteString DEFAULT_REQUEST_ID = okio.ByteString.EMPTY;
  public static final List<UserDailyItem> DEFAULT_ITEMS = Collections.emptyList();

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.BYTES)
  public final okio.ByteString request_id;

  @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = UserDailyItem.class)
  public final List<UserDailyItem> items;

  public DailyItemsResponse(okio.ByteString request_id, List<UserDailyItem> items) {
    this.request_id = request_id;
    this.items = immutableCopyOf(items);
  }

  DailyItemsResponse(DailyItemsResponse$Builder builder) {
    this(builder.request_id, builder.items);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DailyItemsResponse)) return false;
    DailyItemsResponse o2 = (DailyItemsResponse) o;
    return equals(request_id, o2.request_id)
        && equals(items, o2.items);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      // A null items list adds 1, so with both fields null the hash is 0 * 37 + 1 = 1.
      result = result * 37 + (items != null ? items.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
  
}
