/*
 * Mutable builder for a Cursor holding a sequence number and opaque extra bytes; setters chain,
 * and build() needs no required fields.
 */
package com.sellevel.dailylife;

import okio.ByteString;
import com.squareup.wire.Message;

public final class Cursor$Builder extends Message.Builder<Cursor> {

  public Integer seq_no;

  public ByteString extra;

  public Cursor$Builder() {
  }

  public Cursor$Builder(Cursor message) {
    super(message);
    if (message == null) return;
    this.seq_no = message.seq_no;
    this.extra = message.extra;
  }

  public final Cursor$Builder seq_no(Integer seq_no) {
    this.seq_no = seq_no;
    return this;
  }

  public final Cursor$Builder extra(ByteString extra) {
    this.extra = extra;
    return this;
  }

  @Override
  public final Cursor build() {
    return new Cursor(this);
  }
}
