/*
 * Immutable protobuf request naming one item by 64-bit id together with a required raw-bytes
 * request id, created directly or through DeleteDailyItem$Builder. Equality checks both fields and
 * the hash is cached after its first computation.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteDailyItem extends Message {

  public static final Long DEFAULT_ITEM_ID = 0L;
  public static final okio.ByteString DEFAULT_REQUEST_ID = okio.ByteString.EMPTY;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.INT64)
  public final Long item_id;

  @ProtoField(tag = 2, label = Message.Label.REQUIRED, type = Message.Datatype.BYTES)
  public final okio.ByteString request_id;

  public DeleteDailyItem(Long item_id, okio.ByteString request_id) {
    this.item_id = item_id;
    this.request_id = request_id;
  }

  /**
   * Package-private path from the builder, which has already run its required-field check.
   */
  DeleteDailyItem(DeleteDailyItem$Builder builder) {
    this(builder.item_id, builder.request_id);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeleteDailyItem)) return false;
    DeleteDailyItem o2 = (DeleteDailyItem) o;
    return equals(item_id, o2.item_id)
        && equals(request_id, o2.request_id);
  }

  @Override
  public final int hashCode() {
    // Reads the cached value; zero means it has not been computed yet.
    int result = hashCode;
    if (result == 0) {
      result = item_id != null ? item_id.hashCode() : 0;
      result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
}
