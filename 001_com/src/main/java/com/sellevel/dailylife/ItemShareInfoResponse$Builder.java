/*
 * Collects a request_id and a list of ItemShareInfo entries for an ItemShareInfoResponse. It can
 * be seeded from an existing response and changed through chained setters. build() rejects a null
 * request_id before constructing the message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import okio.ByteString;

import java.util.ArrayList;
import java.util.List;

public final class ItemShareInfoResponse$Builder extends Message.Builder<ItemShareInfoResponse> {

  public ByteString request_id;

  public List<ItemShareInfo> share_info;

  public ItemShareInfoResponse$Builder() {
  }

  public ItemShareInfoResponse$Builder(ItemShareInfoResponse message) {
    super(message);
    if (message == null) return;
    this.request_id = message.request_id;
    // A fresh ArrayList keeps this builder's list separate from the response's list. The entries
    // themselves are shared.
    this.share_info = message.share_info == null ? null : new ArrayList<>(message.share_info);
  }

  public final ItemShareInfoResponse$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final ItemShareInfoResponse$Builder share_info(List<ItemShareInfo> share_info) {
    this.share_info = checkForNulls(share_info);
    return this;
  }

  @Override
  public final ItemShareInfoResponse build() {
    checkRequiredFields();
    return new ItemShareInfoResponse(this);
  }
}
