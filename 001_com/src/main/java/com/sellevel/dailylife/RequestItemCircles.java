/*
 * Immutable Wire protobuf message pairing a required byte-string request id with a repeated list
 * of int64 item ids. It can be built directly or from RequestItemCircles$Builder. Equality and
 * hashing both cover the two fields in declaration order.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class RequestItemCircles extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  /**
   * The constructors never apply these defaults, so a null argument stays null in the message.
   */
  public static final List<Long> DEFAULT_ITEM_IDS = Collections.emptyList();

  private static final long serialVersionUID = 0L;

  /**
   * Tag numbers identify fields in the encoded bytes, so changing tag 1 or 2 breaks reading data
   * written with the old numbers.
   */
  @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
  public final List<Long> item_ids;

  public RequestItemCircles(ByteString request_id, List<Long> item_ids) {
    this.request_id = request_id;
    // Only the list passes through immutableCopyOf; request_id is stored exactly as given.
    this.item_ids = immutableCopyOf(item_ids);
  }

  RequestItemCircles(RequestItemCircles$Builder builder) {
    this(builder.request_id, builder.item_ids);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RequestItemCircles)) return false;
    RequestItemCircles o = (RequestItemCircles) other;
    return equals(request_id, o.request_id)
        && equals(item_ids, o.item_ids);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. A null list
    // contributes 1 rather than 0, so two null fields give 0*37+1 = 1.
    int result = hashCode;
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      result = result * 37 + (item_ids != null ? item_ids.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
