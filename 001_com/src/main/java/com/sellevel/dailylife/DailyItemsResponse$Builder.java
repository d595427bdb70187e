/*
 * Builds a DailyItemsResponse through chained setters, optionally seeded from an existing response
 * whose items list is copied into a new ArrayList; build() checks that the required request_id is
 * set.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class DailyItemsResponse$Builder extends Message.Builder<DailyItemsResponse> {

  public okio.ByteString request_id;

  public List<UserDailyItem> items;

  public DailyItemsResponse$Builder() {
  }

  public DailyItemsResponse$Builder(DailyItemsResponse message) {
    super(message);
    if (message == null) return;
    this.request_id = message.request_id;
    this.items = message.items == null ? null : new ArrayList<>(message.items);
  }

  public final DailyItemsResponse$Builder request_id(okio.ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final DailyItemsResponse$Builder items(List<UserDailyItem> items) {
    // Rejects a list holding a null item, so every entry is a real UserDailyItem.
    this.items = checkForNulls(items);
    return this;
  }

  @Override
  public final DailyItemsResponse build() {
    checkRequiredFields();
    return new DailyItemsResponse(this);
  }
}
