/*
 * Builds an ItemShareInfo from an item_id and a list of integer user_id values, either from
 * scratch or copied from an existing message. build() fails while the required item_id is null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class ItemShareInfo$Builder extends Message.Builder<ItemShareInfo> {

  public Long item_id;

  public List<Integer> user_id;

  public ItemShareInfo$Builder() {
  }

  public ItemShareInfo$Builder(ItemShareInfo message) {
    super(message);
    if (message == null) return;
    this.item_id = message.item_id;
    this.user_id = message.user_id == null ? null : new ArrayList<>(message.user_id);
  }

  public final ItemShareInfo$Builder item_id(Long item_id) {
    this.item_id = item_id;
    return this;
  }

  public final ItemShareInfo$Builder user_id(List<Integer> user_id) {
    // checkForNulls guards the list as it comes in. item_id, by contrast, is stored as given.
    this.user_id = checkForNulls(user_id);
    return this;
  }

  @Override
  public final ItemShareInfo build() {
    checkRequiredFields();
    return new ItemShareInfo(this);
  }
}
