/*
 * Immutable Wire protobuf message carrying a required request_id byte string, a list of ids, a
 * list of deleted_ids, a Cursor, an item count, a min and max id and a buddy_id. Instances come
 * from the public constructor or from IDListResponse$Builder.build(). Both paths end in the same
 * constructor, which stores the two lists through immutableCopyOf. equals compares all eight
 * fields, and hashCode folds them into a value that is cached after the first computation.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

import java.util.Collections;
import java.util.List;

public final class IDListResponse extends Message {
  
  private static final long serialVersionUID = 0L;

  /**
   * These defaults describe fields that are unset. The constructor does not copy them into the
   * fields.
   */
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  public static final List<Long> DEFAULT_IDS = Collections.emptyList();

  public static final Integer DEFAULT_ITEM_COUNT = 0;

  public static final Long DEFAULT_MAX_ID = 0L;

  public static final Long DEFAULT_MIN_ID = 0L;

  public static final Integer DEFAULT_BUDDY_ID = 0;

  public static final List<Long> DEFAULT_DELETED_IDS = Collections.emptyList();

  /**
   * Tags are the protobuf field numbers written into encoded data. Changing one stops data written
   * under the old number from being read into this field.
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.INT64)
  public final List<Long> ids;

  @ProtoField(tag = 3)
  public final Cursor cursor_info;

  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer item_count;

  @ProtoField(tag = 5, type = Message.Datatype.INT64)
  public final Long max_id;

  @ProtoField(tag = 6, type = Message.Datatype.INT64)
  public final Long min_id;

  @ProtoField(tag = 7, type = Message.Datatype.INT32)
  public final Integer buddy_id;

  @ProtoField(label = Message.Label.REPEATED, tag = 8, type = Message.Datatype.INT64)
  public final List<Long> deleted_ids;

  public IDListResponse(ByteString request_id, List<Long> ids, Cursor cursor_info, Integer item_count, Long max_id, Long min_id, Integer buddy_id, List<Long> deleted_ids) {
    this.request_id = request_id;
    this.ids = immutableCopyOf(ids);
    this.cursor_info = cursor_info;
    this.item_count = item_count;
    this.max_id = max_id;
    this.min_id = min_id;
    this.buddy_id = buddy_id;
    this.deleted_ids = immutableCopyOf(deleted_ids);
  }

  /**
   * Runs the shared constructor on the builder's fields, then hands the builder to the Message
   * base through setBuilder.
   */
  IDListResponse(IDListResponse$Builder builder) {
    this(builder.request_id, builder.ids, builder.cursor_info, builder.item_count, builder.max_id, builder.min_id, builder.buddy_id, builder.deleted_ids);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object o) {
    // Identity is checked first as a shortcut. Null or any other type is never equal. The fields
    // are then compared with the base class's equals helper in declaration order, stopping at the
    // first mismatch.
    if (o == this) return true;
    if (!(o instanceof IDListResponse)) return false;
    IDListResponse o2 = (IDListResponse) o;
    return equals(request_id, o2.request_id)
        && equals(ids, o2.ids)
        && equals(cursor_info, o2.cursor_info)
        && equals(item_count, o2.item_count)
        && equals(max_id, o2.max_id)
        && equals(min_id, o2.min_id)
        && equals(buddy_id, o2.buddy_id)
        && equals(deleted_ids, o2.deleted_ids);
  }

  @Override
  public final int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A message
    // whose hash works out to 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      // A null list adds 1 and a null scalar adds 0. With every field null the steps are 0, 1, 37,
      // 1369, 50653, 1874161, 69343957, and then 69343957*37+1 = 2565726410. That overflows int
      // and wraps to -1729240886.
      result = result * 37 + (ids != null ? ids.hashCode() : 1);
      result = result * 37 + (cursor_info != null ? cursor_info.hashCode() : 0);
      result = result * 37 + (item_count != null ? item_count.hashCode() : 0);
      result = result * 37 + (max_id != null ? max_id.hashCode() : 0);
      result = result * 37 + (min_id != null ? min_id.hashCode() : 0);
      result = result * 37 + (buddy_id != null ? buddy_id.hashCode() : 0);
      result = result * 37 + (deleted_ids != null ? deleted_ids.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

}
