/*
 * Wire protobuf message asking for items by id, with a required byte-string request id and a
 * repeated list of int64 item ids. The list is stored through immutableCopyOf, and equality and
 * hashing use the id and the list contents.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class RequestDailyItems extends Message {

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<Long> DEFAULT_ITEM_IDS = Collections.emptyList();

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.INT64)
  public final List<Long> item_ids;

  public RequestDailyItems(ByteString request_id, List<Long> item_ids) {
    this.request_id = request_id;
    this.item_ids = immutableCopyOf(item_ids);
  }

  RequestDailyItems(RequestDailyItems$Builder builder) {
    this(builder.request_id, builder.item_ids);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof RequestDailyItems)) return false;
    RequestDailyItems o = (RequestDailyItems) obj;
    return equals(request_id, o.request_id)
        && equals(item_ids, o.item_ids);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      // A null list contributes 1, not 0. With both fields null the hash is 0*37 + 1 = 1, so it is
      // cached after the first call.
      result = result * 37 + (item_ids != null ? item_ids.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
