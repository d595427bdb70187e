/*
 * Builds a DeleteDailyItem from an item id and a request id through chained setters, optionally
 * starting from an existing message, and build() refuses to finish while either required field is
 * null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class DeleteDailyItem$Builder extends Message.Builder<DeleteDailyItem> {

  public Long item_id;

  public okio.ByteString request_id;

  public DeleteDailyItem$Builder() {
  }

  public DeleteDailyItem$Builder(DeleteDailyItem message) {
    super(message);
    // Nothing to copy from a null message, so the builder stays empty.
    if (message == null) return;
    this.item_id = message.item_id;
    this.request_id = message.request_id;
  }

  public final DeleteDailyItem$Builder item_id(Long item_id) {
    this.item_id = item_id;
    return this;
  }

  public final DeleteDailyItem$Builder request_id(okio.ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  @Override
  public final DeleteDailyItem build() {
    checkRequiredFields();
    return new DeleteDailyItem(this);
  }
}
