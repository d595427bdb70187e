/*
 * Wire protobuf message holding a required request id plus optional fields: a nested Cursor
 * message, an item count, two 64-bit ids named max and min, and a buddy id. It is built through
 * RequestIDList$Builder or the public constructor. equals compares all six fields, and hashCode
 * folds them together and caches the result.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RequestIDList extends Message {

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_ITEM_COUNT = 0;
  public static final Long DEFAULT_MAX_ID = 0L;
  public static final Long DEFAULT_MIN_ID = 0L;
  public static final Integer DEFAULT_BUDDY_ID = 0;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  /**
   * No datatype is given because the field's Java type, Cursor, is itself a message, which Wire
   * encodes as a nested message.
   */
  @ProtoField(tag = 2)
  public final Cursor cursor_info;

  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer item_count;

  @ProtoField(tag = 4, type = Message.Datatype.INT64)
  public final Long max_id;

  @ProtoField(tag = 5, type = Message.Datatype.INT64)
  public final Long min_id;

  @ProtoField(tag = 6, type = Message.Datatype.INT32)
  public final Integer buddy_id;

  /**
   * Stores the arguments as given. Unlike the builder path, nothing here checks that request_id is
   * set.
   */
  public RequestIDList(ByteString request_id, Cursor cursor_info, Integer item_count, Long max_id, Long min_id, Integer buddy_id) {
    this.request_id = request_id;
    this.cursor_info = cursor_info;
    this.item_count = item_count;
    this.max_id = max_id;
    this.min_id = min_id;
    this.buddy_id = buddy_id;
  }

  RequestIDList(RequestIDList$Builder builder) {
    this(builder.request_id, builder.cursor_info, builder.item_count, builder.max_id, builder.min_id, builder.buddy_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof RequestIDList)) return false;
    RequestIDList o = (RequestIDList) obj;
    return equals(request_id, o.request_id)
        && equals(cursor_info, o.cursor_info)
        && equals(item_count, o.item_count)
        && equals(max_id, o.max_id)
        && equals(min_id, o.min_id)
        && equals(buddy_id, o.buddy_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The six fields fold as ((((h1*37+h2)*37+h3)*37+h4)*37+h5)*37+h6, with each null field
    // counting as 0. The int arithmetic may overflow and wrap, which only changes the hash value.
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      result = result * 37 + (cursor_info != null ? cursor_info.hashCode() : 0);
      result = result * 37 + (item_count != null ? item_count.hashCode() : 0);
      result = result * 37 + (max_id != null ? max_id.hashCode() : 0);
      result = result * 37 + (min_id != null ? min_id.hashCode() : 0);
      result = result * 37 + (buddy_id != null ? buddy_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
