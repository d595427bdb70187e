/*
 * Immutable protobuf message with one optional int64 max id, built directly or through a private
 * constructor fed by CursorExtra$Builder. equals compares max_id, and hashCode caches that id's
 * hash.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class CursorExtra extends Message {

  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_MAX_ID = 0L;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long max_id;

  public CursorExtra(Long max_id) {
    this.max_id = max_id;
  }

  private CursorExtra(CursorExtra$Builder builder) {
    this(builder.max_id);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CursorExtra)) return false;
    CursorExtra o = (CursorExtra) other;
    return equals(max_id, o.max_id);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Stores into the cached field in the same expression as the return; max_id 7 hashes to 7,
    // while max_id 0 or null hashes to 0 and is recomputed on each call.
    return result != 0 ? result : (hashCode = (max_id != null ? max_id.hashCode() : 0));
  }

}
