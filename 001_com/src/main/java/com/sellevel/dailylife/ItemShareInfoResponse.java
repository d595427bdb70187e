/*
 * Immutable Wire message returning a list of ItemShareInfo entries for a required request_id. Its
 * fields are set once in the two-argument constructor, which the builder constructor also calls.
 * equals compares request_id and then share_info, and hashCode is computed once and cached.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

import java.util.Collections;
import java.util.List;

public final class ItemShareInfoResponse extends Message {
  
  private static final long serialVersionUID = 0L;

  /**
   * These defaults describe unset fields. The constructor does not copy them into the fields.
   */
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  public static final List<ItemShareInfo> DEFAULT_SHARE_INFO = Collections.emptyList();

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(label = Message.Label.REPEATED, messageType = ItemShareInfo.class, tag = 2)
  public final List<ItemShareInfo> share_info;

  public ItemShareInfoResponse(ByteString request_id, List<ItemShareInfo> share_info) {
    this.request_id = request_id;
    this.share_info = immutableCopyOf(share_info);
  }

  ItemShareInfoResponse(ItemShareInfoResponse$Builder builder) {
    this(builder.request_id, builder.share_info);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemShareInfoResponse)) return false;
    ItemShareInfoResponse o2 = (ItemShareInfoResponse) o;
    return equals(request_id, o2.request_id)
        && equals(share_info, o2.share_info);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      // The hash uses the same seed-and-multiply-by-37 scheme as the other messages. A null list
      // adds 1, which matches an empty list's hashCode.
      result = result * 37 + (share_info != null ? share_info.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

}
