/*
 * Immutable Wire message returning an optional request id, a repeated list of nested
 * PublicAccountItem messages and an int32 version. It is built directly or via
 * ResponsePublicAccountItem$Builder. Equality compares all three fields, and the hash folds them
 * with a multiplier of 37.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class ResponsePublicAccountItem extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<PublicAccountItem> DEFAULT_ITEMS = Collections.emptyList();
  /**
   * Like the other defaults, DEFAULT_VERSION is not substituted by the constructors, so a missing
   * version stays null.
   */
  public static final Integer DEFAULT_VERSION = 0;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  /**
   * messageType names the element class, so each repeated entry is encoded and decoded as a
   * PublicAccountItem message.
   */
  @ProtoField(tag = 2, messageType = PublicAccountItem.class, label = Message.Label.REPEATED)
  public final List<PublicAccountItem> items;

  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer version;

  public ResponsePublicAccountItem(ByteString request_id, List<PublicAccountItem> items, Integer version) {
    this.request_id = request_id;
    // Only items passes through immutableCopyOf; request_id and version are stored as given.
    this.items = immutableCopyOf(items);
    this.version = version;
  }

  ResponsePublicAccountItem(ResponsePublicAccountItem$Builder builder) {
    this(builder.request_id, builder.items, builder.version);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResponsePublicAccountItem)) return false;
    ResponsePublicAccountItem o = (ResponsePublicAccountItem) other;
    return equals(request_id, o.request_id)
        && equals(items, o.items)
        && equals(version, o.version);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list contributes 1, unlike the scalar fields, which contribute 0. For example, all
      // three fields null gives (0*37+1)*37+0 = 37.
      result = request_id != null ? request_id.hashCode() : 0;
      result = result * 37 + (items != null ? items.hashCode() : 1);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
