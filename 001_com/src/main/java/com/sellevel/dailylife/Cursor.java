/*
 * Immutable protobuf message for a paging cursor: an optional int32 sequence number plus optional
 * extra bytes. It is built directly or from Cursor$Builder; equals compares both fields, and
 * hashCode is computed once and cached.
 */
package com.sellevel.dailylife;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class Cursor extends Message {

  private static final long serialVersionUID = 0L;
  /**
   * Not applied by the constructors, so unset fields stay null.
   */
  public static final Integer DEFAULT_SEQ_NO = 0;
  public static final ByteString DEFAULT_EXTRA = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer seq_no;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString extra;

  public Cursor(Integer seq_no, ByteString extra) {
    this.seq_no = seq_no;
    this.extra = extra;
  }

  Cursor(Cursor$Builder builder) {
    this(builder.seq_no, builder.extra);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Cursor)) return false;
    Cursor o = (Cursor) other;
    return equals(seq_no, o.seq_no)
        && equals(extra, o.extra);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Zero means "not computed yet". Example: seq_no 3 with null extra gives 3*37+0 = 111.
    if (result == 0) {
      result = seq_no != null ? seq_no.hashCode() : 0;
      result = result * 37 + (extra != null ? extra.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
